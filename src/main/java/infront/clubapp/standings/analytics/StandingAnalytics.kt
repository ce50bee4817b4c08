/*
 * Callback contract for reporting that the standings screen was opened.
 */
package infront.clubapp.standings.analytics

interface StandingAnalytics {
    fun onStandingsOpened()
}
