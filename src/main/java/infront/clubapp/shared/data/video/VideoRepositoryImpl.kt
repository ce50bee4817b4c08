/*
 * Loads playlist pages and single videos through the shared HttpClient, using the relative
 * endpoints "playlistItems" and "videos". Both calls decode into the same container model, and
 * VideoMapper alone turns it into domain entities.
 */
package infront.clubapp.shared.data.video

import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.shared.domain.models.media.video.VideoListEntity
import infront.clubapp.shared.domain.repositories.video.VideoRepository
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class VideoRepositoryImpl(
    private val httpClient: HttpClient,
    private val videoMapper: VideoMapper
): VideoRepository {
    override suspend fun getVideos(playlistId: String, pageToken: String?, maxResults: Int): VideoListEntity {
        return httpClient.get<YoutubeContainerModel<YoutubeVideoModel>>("playlistItems") {
            parameter("part", "snippet,contentDetails")
            parameter("playlistId", playlistId)
            parameter("maxResults", maxResults.toString())
            // Ktor's parameter() skips null values, so a null pageToken leaves the parameter out
            // and the first page is requested.
            parameter("pageToken", pageToken)
        }.let { videos ->
            videoMapper.mapFrom(videos)
        }
    }

    override suspend fun getVideoById(videoId: String): VideoEntity {
        // A single video still arrives as a list-shaped container.
        return httpClient.get<YoutubeContainerModel<YoutubeVideoModel>>("videos") {
            parameter("part", "snippet")
            parameter("id", videoId)
        }.let { videoDetails ->
            videoMapper.mapFrom(videoDetails).items.first()
        }
    }
}
