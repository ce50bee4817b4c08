/*
 * Converts a container of video models into a list entity that holds the mapped videos and the
 * next-page token. mapFrom sends each item through mapVideo, which builds id, title, description,
 * publish time and thumbnails, calling mapThumbnail once per size. A single DateFormat, built from
 * the companion pattern, is shared by every parse.
 */
package infront.clubapp.shared.data.video

import com.soywiz.klock.DateFormat
import com.soywiz.klock.parse

import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.shared.domain.models.media.video.VideoImageEntity
import infront.clubapp.shared.domain.models.media.video.VideoListEntity
import infront.clubapp.shared.domain.models.media.video.VideoThumbnailsEntity

class VideoMapper {
    private val dateFormat = DateFormat(DATE_FORMAT)
    fun mapFrom(model: YoutubeContainerModel<YoutubeVideoModel>): VideoListEntity {
            return VideoListEntity(
            items =  model.items?.map {
                // Null items are dropped, and a null items list gives an empty list.
                mapVideo(it)
            }?.filterNotNull() ?: listOf(),
            nextPage = model.nextPageToken
        )
    }

     private fun mapVideo(video: YoutubeVideoModel?): VideoEntity? {
         return video?.let {
             // The id prefers the snippet's resourceId videoId over the model's own id. The
             // publish time prefers contentDetailsModel over snippet.
             VideoEntity(
                 id = it.snippet?.resourceId?.videoId ?: it.id ?: "",
                 title = it.snippet?.title ?: "",
                 description = it.snippet?.description ?: "",
                 publishDateInMillis = dateFormat.parse(it.contentDetailsModel?.publishedAt ?: it.snippet?.publishedAt ?: "").utc.unixMillisLong,
                 thumbnails = VideoThumbnailsEntity(
                     default = mapThumbnail(it.snippet?.thumbnails?.default),
                     high = mapThumbnail(it.snippet?.thumbnails?.high),
                     maxres = mapThumbnail(it.snippet?.thumbnails?.maxres),
                     medium = mapThumbnail(it.snippet?.thumbnails?.medium),
                     standard = mapThumbnail(it.snippet?.thumbnails?.standard)
                 )
             )
         }
     }

    /**
     * A null size stays null, and a missing url becomes an empty string.
     */
    private fun mapThumbnail(model: YoutubeThumbnailModel?): VideoImageEntity? {
        return model?.let {
            VideoImageEntity(
                url = model.url ?: "",
                width = model.width,
                height = model.height
            )
        }
    }

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}
