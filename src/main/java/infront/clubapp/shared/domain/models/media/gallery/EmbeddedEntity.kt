/*
 * Serializable embedded content block with a type, code name and HTML, plus optional title, photos
 * and image URL.
 */
package infront.clubapp.shared.domain.models.media.gallery

import java.io.Serializable

data class EmbeddedEntity(
    val type: EmbeddedType,
    val codeName: String,
    val title: String?,
    val html: String,
    val photos: List<PhotoEntity>? = null,
    val imageUrl: String? = null,
) : Serializable
