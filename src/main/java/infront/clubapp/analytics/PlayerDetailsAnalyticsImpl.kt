/*
 * Logs the player-details event, with the player id as its value, each time a player detail screen
 * opens.
 */
package infront.clubapp.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import infront.clubapp.playerdetails.analytics.PlayerDetailsAnalytics

class PlayerDetailsAnalyticsImpl(analytics: FirebaseAnalytics) : BaseAnalytics(analytics),
    PlayerDetailsAnalytics {
    override fun onOpened(playerId: String) {
        trackEvent(PLAYER_DETAILS, playerId)
    }
}
