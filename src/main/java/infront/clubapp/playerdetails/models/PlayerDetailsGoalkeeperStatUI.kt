package infront.clubapp.playerdetails.models

import infront.clubapp.playerdetails.utils.getAsInt
import infront.clubapp.shared.domain.models.soccer.PlayerStatEntity

/**
 * Values are computed once when built; the entity itself stays private and is not exposed.
 */
data class PlayerDetailsGoalkeeperStatUI(
    private val playerStat: PlayerStatEntity?,
) {
    val cleanSheets: String = "${playerStat?.cleanSheets.getAsInt()}"
    /**
     * Goals conceded sits under the nested goals object, so either level being null reaches
     * getAsInt.
     */
    val goalsConceded: String = "${playerStat?.goals?.goalsConceded.getAsInt()}"
    val saves: String = "${playerStat?.saves.getAsInt()}"
    val punches: String = "${playerStat?.punches.getAsInt()}"
    val catches: String = "${playerStat?.catches.getAsInt()}"
}
