/*
 * Contract for reporting gallery screen views, keyed by category or gallery name.
 */
package infront.clubapp.gallery.analytics

interface GalleryAnalytics {
    fun onGalleryOpened()
    fun onGalleryCategoryOpened(categoryName: String)
    fun onGallerySliderOpened(galleryTitle: String)
    fun onGalleryDetailsOpened(galleryTitle: String)
}
