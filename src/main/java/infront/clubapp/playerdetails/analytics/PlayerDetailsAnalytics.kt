/*
 * Declares the analytics hook that receives a player's id when player details open.
 */
package infront.clubapp.playerdetails.analytics

interface PlayerDetailsAnalytics {

    fun onOpened(playerId: String)
}
