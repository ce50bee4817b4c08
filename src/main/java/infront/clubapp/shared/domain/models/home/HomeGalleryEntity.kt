/*
 * Holds the gallery entries for the home gallery section.
 */
package infront.clubapp.shared.domain.models.home

import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity

data class HomeGalleryEntity(
    val gallery: List<GalleryEntity>
)
