/*
 * Turns an optional player stat entity into yellow and red card strings, each computed once when
 * the object is built.
 */
package infront.clubapp.playerdetails.models

import infront.clubapp.playerdetails.utils.getAsStringOrZero
import infront.clubapp.shared.domain.models.soccer.PlayerStatEntity

data class PlayerDetailsCardsUI(
    private val playerStat: PlayerStatEntity?
) {
    val yellowCards: String = getAsStringOrZero(playerStat?.cards?.yellowCards)
    val redCards: String = getAsStringOrZero(playerStat?.cards?.redCards)
}
