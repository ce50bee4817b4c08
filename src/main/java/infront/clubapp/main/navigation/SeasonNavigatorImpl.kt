/*
 * Moves from the season screen to the match center or to a player's details. Each method builds
 * its bundle with the target fragment's argument factory and navigates by a fixed action that
 * starts at the season screen.
 */
package infront.clubapp.main.navigation

import infront.clubapp.main.R
import infront.clubapp.matchcenter.MatchCenterFragment
import infront.clubapp.navigation.base.NavigatorImpl
import infront.clubapp.navigation.season.SeasonNavigator
import infront.clubapp.playerdetails.PlayerDetailsFragment
import infront.clubapp.shared.domain.models.soccer.MatchCenterInitialTab
import infront.clubapp.shared.domain.models.soccer.PlayerDetailsEntity

class SeasonNavigatorImpl : NavigatorImpl(), SeasonNavigator {

    /**
     * initialTab may be null and is forwarded unchanged into the match center's arguments.
     */
    override fun openMatchCenter(matchId: String, initialTab: MatchCenterInitialTab?) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_seasonFragment_to_matchCenterFragment,
                MatchCenterFragment.getArguments(matchId, initialTab)
            )
        }
    }

    override fun openPlayerDetails(playerDetails: PlayerDetailsEntity) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_seasonFragment_to_playerDetailsFragment,
                PlayerDetailsFragment.getArguments(playerDetails)
            )
        }
    }

    /**
     * Uses the same action as the entity overload; only the bundle differs, and it carries just
     * the player id.
     */
    override fun openPlayerDetails(playerId: String) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_seasonFragment_to_playerDetailsFragment,
                PlayerDetailsFragment.getArguments(playerId)
            )
        }
    }
}
