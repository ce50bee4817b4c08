/*
 * Serializable video model with one playlist id, read from the youtube_playlist_id key and left
 * null when that key is missing.
 */
package infront.clubapp.shared.data.kentico.video

import infront.clubapp.shared.data.kentico.base.KenticoValueModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class KenticoVideoModel(
    @SerialName("youtube_playlist_id")
    val youtubePlaylistId: KenticoValueModel<String>? = null
)
