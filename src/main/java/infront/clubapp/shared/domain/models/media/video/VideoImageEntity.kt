/*
 * Describes one video thumbnail image: a required url with optional pixel width and height,
 * Serializable.
 */
package infront.clubapp.shared.domain.models.media.video

import java.io.Serializable

data class VideoImageEntity(
    val url: String,
    val width: Int?,
    val height: Int?
) : Serializable
