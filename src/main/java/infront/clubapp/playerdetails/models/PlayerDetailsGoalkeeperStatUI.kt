/*
 * Builds goalkeeper figures as display strings from an optional player stat entity, each computed
 * once at construction through getAsInt and string interpolation.
 */
package infront.clubapp.playerdetails.models

import infront.clubapp.playerdetails.utils.getAsInt
import infront.clubapp.shared.domain.models.soccer.PlayerStatEntity

data class PlayerDetailsGoalkeeperStatUI(
    private val playerStat: PlayerStatEntity?,
) {
    val cleanSheets: String = "${getAsInt(playerStat?.cleanSheets)}"
    /**
     * This chain passes null to getAsInt when the entity or its goals object is absent.
     */
    val goalsConceded: String = "${getAsInt(playerStat?.goals?.goalsConceded)}"
    val saves: String = "${getAsInt(playerStat?.saves)}"
    val punches: String = "${getAsInt(playerStat?.punches)}"
    val catches: String = "${getAsInt(playerStat?.catches)}"
}
