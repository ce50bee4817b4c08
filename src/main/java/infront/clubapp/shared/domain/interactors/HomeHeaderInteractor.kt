/*
 * Picks the single hero item for the top of the home screen and hands the loading lambda to
 * homeFlow together with headerInfo. getHeader takes the header info either from the caller
 * (remote structure) or from the content repository, keeping it only if it falls inside the last
 * day. loadHeader then resolves that info to a video, news item or gallery. With no usable header
 * info, it falls back to recent news, then a recent video from the configured playlist, then the
 * latest news of any age.
 */
package infront.clubapp.shared.domain.interactors

import infront.clubapp.shared.domain.interactors.extensions.homeFlow
import infront.clubapp.shared.domain.models.home.HomeHeaderEntity
import infront.clubapp.shared.domain.models.home.HomeHeaderInfo
import infront.clubapp.shared.domain.models.home.HomeItemContainerEntity
import infront.clubapp.shared.domain.models.home.MediaHeaderEntity
import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import infront.clubapp.shared.domain.repositories.media.KenticoContentRepository
import infront.clubapp.shared.domain.repositories.news.NewsRepository
import infront.clubapp.shared.domain.repositories.video.VideoRepository

import kotlinx.coroutines.flow.Flow

class HomeHeaderInteractor(
    private val contentRepository: KenticoContentRepository,
    private val videoRepository: VideoRepository,
    private val newsRepository: NewsRepository,
    private val configRepository: ConfigRepository
) {

    /**
     * A getter rather than a stored value, so the config is read again on every access.
     */
    private val playlistId get() = configRepository.getConfig().videoPlaylistId

    private suspend fun loadHeader(headerInfo: HomeHeaderInfo): HomeHeaderEntity {
        return headerInfo.run {
            val videoId = videoId
            val exclusiveContent = exclusiveContent
            val gallery = gallery
            val newsId = newsId
            // Branch order sets priority: info with both a videoId and a newsId becomes a video
            // header. The image override reaches only the video and newsId branches.
            when {
                videoId != null -> videoRepository.getVideoById(videoId).let { createFromVideo(it, image) }
                exclusiveContent != null -> createFromNews(exclusiveContent, null)
                gallery != null -> createFromGallery(gallery)
                newsId != null -> newsRepository.getNewsById(newsId)!!.let { createFromNews(it, image) }
                else -> throw IllegalArgumentException("Empty hero")
            }
        }
    }

    /**
     * Without an override, the image comes from the home, then vertical, then horizontal
     * thumbnail.
     */
    private fun createFromNews(news: NewsEntity, image: String?) = MediaHeaderEntity(news, image ?: news.homeThumbnail ?: news.verticalThumbnail ?: news.horizontalThumbnail)

    private fun createFromVideo(video: VideoEntity, image: String?) = MediaHeaderEntity(video, image ?: video.getThumbnail())

    private fun createFromGallery(gallery: GalleryEntity) = MediaHeaderEntity(gallery, gallery.mainImageVertical)

    fun getHeader(currentDateInMillis: Long, headerInfo: HomeHeaderInfo, useRemoteStructure: Boolean): Flow<HomeItemContainerEntity<HomeHeaderEntity>> {
        // For example, a current time of 100,000,000 ms gives a cutoff of 13,600,000 ms. Items
        // must be strictly newer than that.
        val cutoffInMillis = currentDateInMillis - HEADER_INTERVAL
        return homeFlow(headerInfo) {
            if (useRemoteStructure) {
                // Remote info dated at or before the cutoff becomes null, which sends control to
                // the fallback chain.
                headerInfo.takeIf { it.dateInMillis > cutoffInMillis }
            } else {
                contentRepository.getHeaderInfo(cutoffInMillis)
            }?.let {
                loadHeader(it)
            } ?: run {
                // Without a configured header, prefer recent news, then a recent video, then the latest news
                val latestNews = newsRepository.getNewsByCategory(null, 0, 1).firstOrNull()
                // The single latest news item is fetched once and reused as the last fallback.
                latestNews?.takeIf { it.publishDateInMillis > cutoffInMillis }?.let {
                    createFromNews(it, null)
                } ?: videoRepository.getVideos(playlistId, null, 1).items.firstOrNull()?.takeIf { it.publishDateInMillis > cutoffInMillis }?.let {
                    createFromVideo(it, null)
                } ?: createFromNews(latestNews!!, null)
            }
        }
    }

    companion object {
        /**
         * One day in milliseconds, 86,400,000. The L suffix keeps the arithmetic in Long.
         */
        private const val HEADER_INTERVAL = 1000 * 60 * 60 * 24L
    }
}
