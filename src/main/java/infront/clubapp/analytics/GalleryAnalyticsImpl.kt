package infront.clubapp.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import infront.clubapp.gallery.analytics.GalleryAnalytics

/**
 * Reports gallery screens to Firebase. The list and category screens log screen-view events with a
 * fixed or category-suffixed value, while the detail and slider screens log their own events with
 * the gallery title as value.
 */
class GalleryAnalyticsImpl(analytics: FirebaseAnalytics) : BaseAnalytics(analytics), GalleryAnalytics {

    override fun onGalleryOpened() {
        trackEvent(SCREEN_VIEW, "news_photo_galleries")
    }

    override fun onGalleryDetailsOpened(title: String) {
        trackEvent(GALLERY_DETAILS, title)
    }

    override fun onGalleryCategoryOpened(category: String) {
        // The category is appended as given, so "club" yields "news_photo_galleries_club".
        trackEvent(SCREEN_VIEW, "news_photo_galleries_$category")
    }

    override fun onGallerySliderOpened(title: String) {
        trackEvent(GALLERY_DETAILS_SLIDER, title)
    }

}
