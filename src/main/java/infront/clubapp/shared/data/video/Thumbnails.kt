/*
 * Holds up to five optional thumbnail sizes read from serialized data; any absent size stays null.
 */
package infront.clubapp.shared.data.video

import kotlinx.serialization.Serializable

@Serializable
class Thumbnails(
    val default: YoutubeThumbnailModel? = null,
    val high: YoutubeThumbnailModel? = null,
    val maxres: YoutubeThumbnailModel? = null,
    val medium: YoutubeThumbnailModel? = null,
    val standard: YoutubeThumbnailModel? = null
)
