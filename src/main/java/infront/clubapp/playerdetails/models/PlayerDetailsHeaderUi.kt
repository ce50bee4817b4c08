/*
 * Carries a player's header values, counts included, all held as plain strings.
 */
package infront.clubapp.playerdetails.models

data class PlayerDetailsHeaderUi(
    val firstName: String,
    val lastName: String,
    val shirtNumber: String,
    val matchesCount: String,
    val goals: String,
    val assists: String,
    val imageUrl: String
)
