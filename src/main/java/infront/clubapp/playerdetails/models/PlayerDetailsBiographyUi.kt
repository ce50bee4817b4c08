/*
 * Wraps a player's biography text as a CharSequence for display.
 */
package infront.clubapp.playerdetails.models

data class PlayerDetailsBiographyUi(
    val biography: CharSequence
)
