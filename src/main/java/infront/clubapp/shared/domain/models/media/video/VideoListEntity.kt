/*
 * Groups a list of VideoEntity items with an optional nextPage string.
 */
package infront.clubapp.shared.domain.models.media.video

data class VideoListEntity(
    val items: List<VideoEntity>,
    val nextPage: String?
)
