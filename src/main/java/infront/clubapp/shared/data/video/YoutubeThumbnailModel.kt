/*
 * Serializable thumbnail data with height, width and url, each nullable and null by default.
 */
package infront.clubapp.shared.data.video

import kotlinx.serialization.Serializable

@Serializable
class YoutubeThumbnailModel (
    val height: Int? = null,
    val url: String? = null,
    val width: Int? = null
)
