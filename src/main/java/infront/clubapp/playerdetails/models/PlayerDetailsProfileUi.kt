/*
 * Holds a player's position, country, birth and height, each as a string.
 */
package infront.clubapp.playerdetails.models

data class PlayerDetailsProfileUi(
    val position: String,
    val country: String,
    val birth: String,
    val height: String
)
