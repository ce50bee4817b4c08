/*
 * Carries a photo's id, url and description, each nullable, as a Serializable value.
 */
package infront.clubapp.shared.domain.models.media.gallery

import java.io.Serializable

data class PhotoEntity(
    val id: String?,
    val url: String?,
    val description: String?
) : Serializable
