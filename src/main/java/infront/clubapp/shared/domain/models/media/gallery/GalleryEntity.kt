/*
 * Gallery media item that holds an optional photo list, a description, a vertical main image and a
 * category name. Through MediaEntity it is also Serializable.
 */
package infront.clubapp.shared.domain.models.media.gallery

import infront.clubapp.shared.domain.models.media.MediaEntity

data class GalleryEntity(
    override val id: String,
    val photos: List<PhotoEntity>?,
    override val publishDateInMillis: Long,
    override val title: String,
    val description: String,
    val mainImageVertical: String,
    val categoryName: String
) : MediaEntity
