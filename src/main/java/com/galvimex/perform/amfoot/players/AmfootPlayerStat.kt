/*
 * Serializable stat entry whose type, value and ranking all arrive as nullable strings, so callers
 * must parse any numbers themselves.
 */
package com.galvimex.perform.amfoot.players

import kotlinx.serialization.Serializable

@Serializable
class AmfootPlayerStat {
    var type: String? = null
        private set
    var value: String? = null
        private set
    var ranking: String? = null
        private set

    companion object {
        /**
         * Known values for type; other strings are not rejected.
         */
        const val TYPE_TOTAL_PASSING_YARDS = "totalPassingYards"
        const val TYPE_TOTAL_RUSHING_YARDS = "totalRushingYards"
        const val TYPE_YARDS_PER_RECEPTION = "yardsPerReception"
    }
}
