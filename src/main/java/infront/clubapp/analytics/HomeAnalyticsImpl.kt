/*
 * Logs a screen-view event with the value "home" each time the home screen reports that it opened.
 */
package infront.clubapp.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import infront.clubapp.home.HomeAnalytics

class HomeAnalyticsImpl(analytics: FirebaseAnalytics) :
    BaseAnalytics(analytics),
    HomeAnalytics {

    override fun homeScreenOpened() {
        trackEvent(SCREEN_VIEW, "home")
    }
}
