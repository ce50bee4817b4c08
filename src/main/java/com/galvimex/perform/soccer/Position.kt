/*
 * Maps each position to the exact, case-sensitive texts that select it, so several texts can share
 * one entry, e.g. "Attacker" gives STRIKER.
 */
package com.galvimex.perform.soccer

enum class Position constructor(vararg val textPositions: String) {
    GOALKEEPER("Goalkeeper"),
    DEFENDER("Defender", "Wing Back"),
    DEFENSIVE_MIDFIELDER("Defensive Midfielder"),
    MIDFIELDER("Midfielder"),
    ATTACKING_MIDFIELDER("Attacking Midfielder"),
    STRIKER("Striker", "Attacker"),
    SUBSTITUTE("Substitute")
}
