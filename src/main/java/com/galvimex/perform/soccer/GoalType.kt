package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * GoalType
 *
 * G = Goal, OG = Own Goal, PG = Penalty Goal
 */
@Serializable
enum class GoalType(val value: String) {
    /**
     * Serial name and value are the same code, so both must change together.
     */
    @SerialName("G") GOAL("G"),
    @SerialName("OG") OWN_GOAL("OG"),
    @SerialName("PG") PENALTY_GOAL("PG")
}
