/*
 * Moves from the gallery category screen to the gallery details screen, passing the chosen media
 * as arguments built by GalleryDetailsFragment, with the navigation run inside safeNavigate from
 * NavigatorImpl.
 */
package infront.clubapp.main.navigation

import infront.clubapp.gallery.category.details.GalleryDetailsFragment
import infront.clubapp.main.R
import infront.clubapp.navigation.base.NavigatorImpl
import infront.clubapp.navigation.news.GalleryNavigator
import infront.clubapp.shared.domain.models.media.MediaEntity

class GalleryNavigatorImpl : NavigatorImpl(), GalleryNavigator {

    override fun openGalleryDetails(gallery: MediaEntity) {
        safeNavigate {
            it.navigate(
                R.id.action_galleryCategoryFragment_to_galleryDetailsFragment,
                GalleryDetailsFragment.getArguments(gallery)
            )
        }
    }
}
