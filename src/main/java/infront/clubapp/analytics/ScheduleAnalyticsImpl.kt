/*
 * Logs a screen-view event with the value "season_results" each time the schedule screen reports
 * that it opened.
 */
package infront.clubapp.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import infront.clubapp.schedule.analytics.ScheduleAnalytics

class ScheduleAnalyticsImpl(analytics: FirebaseAnalytics) : BaseAnalytics(analytics),
    ScheduleAnalytics {
    override fun onScheduleOpened() {
        trackEvent(SCREEN_VIEW, "season_results")
    }
}
