/*
 * Converts a gallery entity into its list UI model, formatting the publish date and defaulting
 * missing photos to an empty list.
 */
package infront.clubapp.mediaui.mappers.gallery

import infront.clubapp.mediaui.mappers.MediaDateUiMapper
import infront.clubapp.mediaui.models.GalleryListUI
import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity

class GalleryUiMapper(private val mediaDateUiMapper: MediaDateUiMapper) {

    fun mapGallery(gallery: GalleryEntity) = GalleryListUI(
        mapDate(gallery.publishDateInMillis),
        gallery.title,
        gallery.photos ?: listOf(),
        gallery,
        gallery.categoryName
    )

    /**
     * A null date stays null instead of being formatted.
     */
    private fun mapDate(date: Long?) = date?.let {
        mediaDateUiMapper.mapDayMonth(date)
    }
}
