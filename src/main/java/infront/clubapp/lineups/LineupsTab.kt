/*
 * A tab title and whether it shows the home team.
 */
package infront.clubapp.lineups

data class LineupsTab(
    val name: String,
    val isHome: Boolean
)
