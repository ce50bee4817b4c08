/*
 * Callback contract for reporting when videos and video detail screens are opened.
 */
package infront.clubapp.video.analytics

interface VideoAnalytics {
    fun onVideoOpened()

    fun onVideoDetailsOpened(title: String)
}
