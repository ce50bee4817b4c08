/*
 * Declares a one-method callback contract, onOpened, for implementers to fill in.
 */
package infront.clubapp.livetext.analytics

interface LiveTextAnalytics {

    fun onOpened()
}
