/*
 * Holds one goal's display strings and flags, including the scoring side.
 */
package infront.clubapp.matchui.models

data class PlayerGoalUI(
    val playerName: String,
    val goalLabel: String,
    val minute: String,
    val isOwnGoal: Boolean,
    val isPenalty: Boolean,
    val isHomeTeam: Boolean,
)
