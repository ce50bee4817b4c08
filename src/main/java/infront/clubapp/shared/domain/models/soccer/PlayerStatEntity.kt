/*
 * Serializable value grouping a player's statistics: nested goal, shot, pass and card groups, plus
 * flat integer counts for time played, matches, duels, defensive and goalkeeper actions, fouls and
 * touches.
 */
package infront.clubapp.shared.domain.models.soccer

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if each nested stat type is Serializable too.
 */
data class PlayerStatEntity(
    val goals: GoalsStatEntity,
    val shots: ShotsStatEntity,
    val passes: PassesStatEntity,
    val cards: CardsStatEntity,
    val timePlayed: Int,
    val assists: Int,
    val matches: Int,
    val tackles: Int,
    val tacklesWon: Int,
    val clearances: Int,
    val blocks: Int,
    val duelsTotal: Int,
    val duelsWon: Int,
    val cleanSheets: Int,
    val successDribbles: Int,
    val successLaunches: Int,
    val successCrossesAndCorners: Int,
    val saves: Int,
    val punches: Int,
    val catches: Int,
    val ballsRecovery: Int,
    val foulsCommited: Int,
    val foulsSustained: Int,
    val touches: Int,
) : Serializable
