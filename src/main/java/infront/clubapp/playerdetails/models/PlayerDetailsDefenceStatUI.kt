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
     * The safe call yields null for a missing entity, so getAsInt must accept a nullable receiver.
     */
    val tackles: String = "${playerStat?.tackles.getAsInt()}"
    val clearances: String = "${playerStat?.clearances.getAsInt()}"
    val blocks: String = "${playerStat?.blocks.getAsInt()}"
    val ballsRecovery: String = "${playerStat?.ballsRecovery.getAsInt()}"
    val foulsCommited: String = "${playerStat?.foulsCommited.getAsInt()}"
    val foulsSustained: String = "${playerStat?.foulsSustained.getAsInt()}"
}
