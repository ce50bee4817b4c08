/*
 * One field player's id, name and number as strings, with line and linePlace.
 */
package infront.clubapp.lineups.views

internal data class FieldPlayerLineupUi(
    val playerId: String,
    val playerName: String,
    val playerNumber: String,
    val linePlace: Int,
    val line: Int)
