/*
 * Logs a screen-view event with the value "season_standings" each time the standings screen
 * reports that it opened.
 */
package infront.clubapp.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import infront.clubapp.standings.analytics.StandingAnalytics

class StandingsAnalyticsImpl(analytics: FirebaseAnalytics) : BaseAnalytics(analytics),
    StandingAnalytics {
    override fun onStandingsOpened() {
        trackEvent(SCREEN_VIEW, "season_standings")
    }
}
