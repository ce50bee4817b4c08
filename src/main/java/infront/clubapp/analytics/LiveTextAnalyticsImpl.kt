/*
 * Logs a screen-view event with the value "match_center_live" each time the live text screen
 * reports that it opened.
 */
package infront.clubapp.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import infront.clubapp.livetext.analytics.LiveTextAnalytics

class LiveTextAnalyticsImpl(analytics: FirebaseAnalytics) : BaseAnalytics(analytics),
    LiveTextAnalytics {
    override fun onOpened() {
        trackEvent(SCREEN_VIEW, "match_center_live")
    }
}
