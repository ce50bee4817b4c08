/*
 * Base for the screen analytics classes. trackEvent logs a Firebase event named by its first
 * argument, and the bundle holds one parameter under the NAME key carrying the value. The
 * companion constants supply the event names shared by the subclasses.
 */
package infront.clubapp.analytics

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

abstract class BaseAnalytics(val analytics: FirebaseAnalytics) {

    companion object {
        const val NAME = "iname"
        const val SCREEN_VIEW = "infront_screen_view"
        const val NEWS_DETAILS = "news_details"
        const val VIDEO_DETAILS = "video_details"
        const val GALLERY_DETAILS = "photo_gallery_details"
        const val GALLERY_DETAILS_SLIDER = "photo_gallery_details_slider"
        const val PLAYER_DETAILS = "player_details"
    }

    fun trackEvent(screen: String, value: String) {
        analytics.logEvent(screen, bundleOf(NAME to value))
    }
}
