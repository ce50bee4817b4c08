/*
 * Declares one callback, onScheduleOpened, for reporting that the schedule was opened.
 */
package infront.clubapp.schedule.analytics

interface ScheduleAnalytics {
    fun onScheduleOpened()
}
