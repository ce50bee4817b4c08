/*
 * Declares the analytics event reported when the home screen opens.
 */
package infront.clubapp.home

interface HomeAnalytics {
    fun homeScreenOpened()
}
