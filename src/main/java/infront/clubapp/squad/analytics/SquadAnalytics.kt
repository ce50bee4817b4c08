/*
 * Declares a single callback, onSquadOpened, for reporting that the squad was opened.
 */
package infront.clubapp.squad.analytics

interface SquadAnalytics {
    fun onSquadOpened()
}
