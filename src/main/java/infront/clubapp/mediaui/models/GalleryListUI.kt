/*
 * Holds what a gallery list item shows: its date, title, photos, source entity and category name.
 */
package infront.clubapp.mediaui.models

import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity
import infront.clubapp.shared.domain.models.media.gallery.PhotoEntity

data class GalleryListUI(
    val date: String?,
    val title: String?,
    val images: List<PhotoEntity>,
    val entity: GalleryEntity,
    val categoryName: String
)
