/*
 * Logs a screen-view event with the value "season_team" each time the squad screen reports that it
 * opened.
 */
package infront.clubapp.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import infront.clubapp.squad.analytics.SquadAnalytics

class SquadAnalyticsImpl(analytics: FirebaseAnalytics) : BaseAnalytics(analytics), SquadAnalytics {
    override fun onSquadOpened() {
        trackEvent(SCREEN_VIEW, "season_team")
    }
}
