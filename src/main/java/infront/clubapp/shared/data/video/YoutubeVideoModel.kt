package infront.clubapp.shared.data.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One item of a YouTube answer: a playlist item (whose [id] is the item's own id and whose video id
 * is in the snippet's resourceId) or a video (whose [id] is the video id). Every field defaults to
 * null.
 */
@Serializable
class YoutubeVideoModel(
    val id: String? = null,
    val snippet: YoutubeSnippetModel? = null,
    @SerialName("contentDetails")
    val contentDetailsModel: ContentDetailsModel? = null
)

/**
 * Title, description, publication date (yyyy-MM-dd'T'HH:mm:ss'Z') and thumbnails of a video; the
 * resourceId is present on playlist items only.
 */
@Serializable
class YoutubeSnippetModel(
    val title: String? = null,
    val description: String? = null,
    val publishedAt: String? = null,
    val thumbnails: Thumbnails? = null,
    val resourceId: ResourceId? = null
)
