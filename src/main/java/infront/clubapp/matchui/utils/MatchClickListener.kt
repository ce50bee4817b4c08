/*
 * Declares a single callback that receives the MatchUI of a clicked match.
 */
package infront.clubapp.matchui.utils

import infront.clubapp.matchui.models.MatchUI

interface MatchClickListener {
    fun onMatchClicked(match: MatchUI)
}
