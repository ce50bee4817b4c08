/*
 * Declares a single callback for reporting that the lineups screen was opened.
 */
package infront.clubapp.lineups.analytics

interface LineupsAnalytics {
    fun onOpened()
}
