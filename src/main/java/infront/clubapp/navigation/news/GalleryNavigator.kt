/*
 * Navigation contract with one action: opening details for a gallery media item.
 */
package infront.clubapp.navigation.news

import infront.clubapp.navigation.base.Navigator
import infront.clubapp.shared.domain.models.media.MediaEntity

interface GalleryNavigator: Navigator {
    fun openGalleryDetails(gallery: MediaEntity)
}
