/*
 * Immutable pairing of an id with one standings value.
 */
package infront.clubapp.home.models

import infront.clubapp.matchui.models.StandingsUI

data class HomeStandingsUI(
    val id: String,
    val standings: StandingsUI
)
