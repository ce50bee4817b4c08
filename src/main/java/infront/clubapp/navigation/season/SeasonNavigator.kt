/*
 * Season navigation actions: player details, by identifier or by a player details entity, and a
 * match center with an optional starting tab.
 */
package infront.clubapp.navigation.season

import infront.clubapp.navigation.base.Navigator
import infront.clubapp.shared.domain.models.soccer.MatchCenterInitialTab
import infront.clubapp.shared.domain.models.soccer.PlayerDetailsEntity

interface SeasonNavigator: Navigator {
    fun openPlayerDetails(playerId: String)
    fun openPlayerDetails(playerDetails: PlayerDetailsEntity)
    fun openMatchCenter(matchId: String, initialTab: MatchCenterInitialTab?)
}
