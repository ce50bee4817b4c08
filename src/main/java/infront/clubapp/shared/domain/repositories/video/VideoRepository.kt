/*
 * Declares suspending access to videos: a paged listing of one playlist, and a lookup of a single
 * video by its id.
 */
package infront.clubapp.shared.domain.repositories.video

import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.shared.domain.models.media.video.VideoListEntity

interface VideoRepository {
    suspend fun getVideos(
        playlistId: String,
        pageToken: String? = null,
        maxResults: Int = 25,
    ): VideoListEntity

    /**
     * Throws when no video has this id.
     */
    suspend fun getVideoById(
        videoId: String,
    ): VideoEntity
}
