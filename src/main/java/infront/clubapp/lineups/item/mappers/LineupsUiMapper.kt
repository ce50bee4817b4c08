/*
 * Turns a PlayerPosition into a localized label through the injected ResourceProvider, merging
 * several midfield variants into one label and returning an empty string for any position not
 * listed.
 */
package infront.clubapp.lineups.item.mappers

import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.domainmodels.soccer.details.PlayerPosition
import infront.clubapp.lineups.R

internal class LineupsUiMapper(
        private val resourceProvider: ResourceProvider
) {

    fun mapPosition(position: PlayerPosition): String = when (position) {
        PlayerPosition.GOALKEEPER -> {
            resourceProvider.getString(R.string.lineups_goalkeeper)
        }
        PlayerPosition.DEFENDER -> {
            resourceProvider.getString(R.string.lineups_defender)
        }
        // Defensive, attacking and plain midfielders all get the same midfielder label.
        PlayerPosition.DEFENSIVE_MIDFIELDER, PlayerPosition.ATTACKING_MIDFIELDER, PlayerPosition.MIDFIELDER -> {
            resourceProvider.getString(R.string.lineups_midfielder)
        }
        PlayerPosition.FORWARD -> {
            resourceProvider.getString(R.string.lineups_forward)
        }
        else -> ""
    }

}
