/*
 * Logs a screen-view event with the value "match_center_lineup" each time the lineups screen
 * reports that it opened.
 */
package infront.clubapp.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import infront.clubapp.lineups.analytics.LineupsAnalytics

class LineupsAnalyticsImpl(analytics: FirebaseAnalytics) : BaseAnalytics(analytics),
    LineupsAnalytics {
    override fun onOpened() {
        trackEvent(SCREEN_VIEW, "match_center_lineup")
    }
}
