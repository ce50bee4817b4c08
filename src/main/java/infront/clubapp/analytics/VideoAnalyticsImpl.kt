/*
 * Logs the video list as a screen-view event with a fixed value. Opening a video logs the
 * video-details event, with the video title as its value.
 */
package infront.clubapp.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import infront.clubapp.video.analytics.VideoAnalytics

class VideoAnalyticsImpl(analytics: FirebaseAnalytics) : BaseAnalytics(analytics), VideoAnalytics {
    override fun onVideoOpened() {
        trackEvent(SCREEN_VIEW, "news_videos")
    }

    override fun onVideoDetailsOpened(title: String) {
        trackEvent(VIDEO_DETAILS, title)
    }

}
