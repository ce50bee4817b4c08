/*
 * Models a basketball match as a serializable AbstractMatch, reusing the soccer MatchInfo and
 * LiveData types.
 */
package com.galvimex.perform.basketball

import com.galvimex.perform.AbstractMatch
import com.galvimex.perform.soccer.LiveData
import com.galvimex.perform.soccer.MatchInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key "messages" maps to timeline, and each absent field falls back to its null
 * default.
 */
@Serializable
class BasketballMatch(
    override var matchInfo: MatchInfo? = null,
    override val liveData: LiveData? = null,
    @SerialName("messages")
    override var timeline: BasketballMessages? = null
) : AbstractMatch()
