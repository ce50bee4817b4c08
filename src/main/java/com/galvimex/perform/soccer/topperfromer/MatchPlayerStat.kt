/*
 * Serializable pair of a stat type and its raw text value for one player in a match; the companion
 * lists the known type keys.
 */
package com.galvimex.perform.soccer.topperfromer

import kotlinx.serialization.Serializable

@Serializable
class MatchPlayerStat {
    val type: String? = null
    val value: String? = null

    companion object {
        const val YELLOW_CARD = "yellowCard"
        const val SECOND_CARD = "secondYellow"
        const val RED_CARD = "redCard"
        const val GOALS = "goals"
        const val OWN_GOALS = "ownGoals"
        const val GOAL_ASSISTS = "goalAssist"
        const val MINUTES_PLAYED = "minsPlayed"
        const val FORMATION_PLACE = "formationPlace"
    }
}

/**
 * A null receiver, a null value or non-numeric text all give 0, so "3" reads as 3 and "abc" as 0.
 */
val MatchPlayerStat?.statIntValue: Int get() = this?.value?.toIntOrNull() ?: 0
