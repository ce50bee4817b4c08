package infront.clubapp.shared.domain.interactors

import infront.clubapp.shared.domain.interactors.extensions.DEFAULT_HOME_ITEM_COUNT
import infront.clubapp.shared.domain.interactors.extensions.homeFlow
import infront.clubapp.shared.domain.models.home.HomeItemContainerEntity
import infront.clubapp.shared.domain.models.home.HomeVideosEntity
import infront.clubapp.shared.domain.models.home.VideosInfo
import infront.clubapp.shared.domain.repositories.video.VideoRepository
import kotlinx.coroutines.flow.Flow

class HomeVideosInteractor(private val videoRepository: VideoRepository) {
    /**
     * Emits through homeFlow using the given info.
     */
    fun getVideos(
        playlistId: String,
        info: VideosInfo
    ): Flow<HomeItemContainerEntity<HomeVideosEntity>> =
        homeFlow(info) {
            // Always requests the first page (pageToken = null), capped at DEFAULT_HOME_ITEM_COUNT
            // items; any further videos in the playlist are not fetched here.
            val videos = videoRepository.getVideos(
                playlistId,
                pageToken = null,
                maxResults = DEFAULT_HOME_ITEM_COUNT,
            )
            HomeVideosEntity(video = videos.items)
        }
}
