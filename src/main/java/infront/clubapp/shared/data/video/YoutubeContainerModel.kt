/*
 * Serializable generic wrapper holding T items, a next-page token and page info, each defaulting
 * to null.
 */
package infront.clubapp.shared.data.video

import kotlinx.serialization.Serializable

@Serializable
class YoutubeContainerModel<T> (
    val items: List<T>? = null,
    val nextPageToken: String? = null,
    val pageInfo: PageInfo? = null
)
