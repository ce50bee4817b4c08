/*
 * Pairs a pass total string with three StatValue pass statistics.
 */
package infront.clubapp.playerdetails.models

import infront.clubapp.statui.models.StatValue

data class PlayerDetailsPassesUI(
    val passes: String,
    val shortPasses: StatValue,
    val longPasses: StatValue,
    val passesAccuracy: StatValue
)
