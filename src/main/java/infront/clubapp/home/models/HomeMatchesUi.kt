package infront.clubapp.home.models

import infront.clubapp.matchui.models.MatchUI

/**
 * initialMatchId names the match to start from; it is expected to match an id in matches.
 */
data class HomeMatchesUi(
    val matches: List<MatchUI>,
    val initialMatchId: String
)
