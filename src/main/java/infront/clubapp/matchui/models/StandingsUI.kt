/*
 * Groups the standings rows under a title, with an optional competition name and round name.
 */
package infront.clubapp.matchui.models

data class StandingsUI(
    val compName: String?,
    val title: String,
    val standings: List<StandingsItemUi>,
    val roundName: String?
)
