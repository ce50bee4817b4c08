/*
 * Holds one decoded American football match, reusing the soccer match-info and live-data types and
 * supplying its periods as the AbstractMatch timeline.
 */
package com.galvimex.perform.amfoot

import com.galvimex.perform.AbstractMatch
import com.galvimex.perform.soccer.LiveData
import com.galvimex.perform.soccer.MatchInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys still decode; only matchInfo can be reassigned
 * afterwards.
 */
@Serializable
class AmFootMatch(
    @SerialName("matchInfo")
    override var matchInfo: MatchInfo? = null,
    @SerialName("liveData")
    override val liveData: LiveData? = null,
    // Serialized under the "period" key
    @SerialName("period")
    override val timeline: List<AmFootPeriod?>? = null
) : AbstractMatch()
