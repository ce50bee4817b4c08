/*
 * Builds the display model for one video: its title, a day-and-month date from the publish time,
 * the entity itself, a play icon flag and one thumbnail URL.
 */
package infront.clubapp.mediaui.mappers.video

import infront.clubapp.mediaui.MediaUi
import infront.clubapp.mediaui.mappers.MediaDateUiMapper
import infront.clubapp.shared.domain.models.media.video.VideoEntity

class VideoUiMapper(
    private val mediaDateUiMapper: MediaDateUiMapper
) {

    fun mapFrom(video: VideoEntity): MediaUi {
        // Prefers the high thumbnail, then falls back to maxres.
        val thumbnail = video.thumbnails.high?.url ?: video.thumbnails.maxres?.url.toString()
        // The same URL is used for both the horizontal and the vertical image.
        return MediaUi(
            video.title,
            mediaDateUiMapper.mapDayMonth(video.publishDateInMillis),
            video,
            hasPlayIcon = true,
            horizontalImage = thumbnail,
            verticalImage = thumbnail
        )
    }
}
