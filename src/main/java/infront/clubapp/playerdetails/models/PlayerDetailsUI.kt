/*
 * Wraps only a player id string, so equality compares that id.
 */
package infront.clubapp.playerdetails.models

data class PlayerDetailsUI(
    val id: String,
)
