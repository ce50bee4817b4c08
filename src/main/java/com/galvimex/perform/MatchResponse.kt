/*
 * Wraps a match list read from the JSON key "match"; it stays null when that key is missing.
 */
package com.galvimex.perform

import com.galvimex.perform.soccer.SoccerMatch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MatchResponse {
    @SerialName("match")
    var matches: List<SoccerMatch>? = null
        private set
}
