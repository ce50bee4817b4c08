package infront.clubapp.playerdetails.models

import infront.clubapp.playerdetails.utils.getAsInt
import infront.clubapp.shared.domain.models.soccer.PlayerStatEntity

/**
 * Fields are fixed at construction; a null entity still yields every string via getAsInt.
 */
data class PlayerDetailsDefenceStatUI(
    val playerStat: PlayerStatEntity?,
) {
    /**
     * The safe call yields null for a missing entity, so getAsInt must accept a nullable value.
     */
    val tackles: String = "${getAsInt(playerStat?.tackles)}"
    val clearances: String = "${getAsInt(playerStat?.clearances)}"
    val blocks: String = "${getAsInt(playerStat?.blocks)}"
    val ballsRecovery: String = "${getAsInt(playerStat?.ballsRecovery)}"
    val foulsCommited: String = "${getAsInt(playerStat?.foulsCommited)}"
    val foulsSustained: String = "${getAsInt(playerStat?.foulsSustained)}"
}
