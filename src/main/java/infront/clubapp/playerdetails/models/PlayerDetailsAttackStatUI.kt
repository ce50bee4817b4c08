/*
 * Holds one player's attack figures for display: goal and shot counts arrive as ready-made
 * strings, while accuracy, shot breakdowns and goal locations are StatValue entries.
 */
package infront.clubapp.playerdetails.models

import infront.clubapp.statui.models.StatValue

data class PlayerDetailsAttackStatUI(
    val goals: String,
    val rightFootGoals: String,
    val leftFootGoals: String,
    val headGoals: String,
    val shots: String,
    val shotAccuracy: StatValue,
    val shotsOnTarget: StatValue,
    val shotsOffTarget: StatValue,
    val shotsBlocked: StatValue,
    val goalsFromBox: StatValue,
    val goalsOutBox: StatValue
)
