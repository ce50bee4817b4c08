/*
 * Holds one player's display data for SquadCell, with every field, shirt number included, kept as
 * text.
 */
package infront.clubapp.squad.models

data class SquadUI(
    val id: String,
    val firstName: String,
    val lastName: String,
    val country: String,
    val position: String,
    val shirtNumber: String,
    val imageUrl: String,
)
