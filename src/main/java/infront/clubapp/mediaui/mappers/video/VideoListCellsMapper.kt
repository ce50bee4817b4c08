/*
 * Turns video entities into vertical media cells, one per video in input order. Each cell takes
 * its UI model from VideoUiMapper, a decoration picked by index and list size, and a click
 * callback that passes the clicked item's entity to MediaClickListener.
 */
package infront.clubapp.mediaui.mappers.video

import infront.clubapp.mediaui.MediaClickListener
import infront.clubapp.mediaui.cells.MediaVerticalCell
import infront.clubapp.mediaui.mappers.decoration.MediaVerticalDecorationMapper
import infront.clubapp.shared.domain.models.media.video.VideoEntity

class VideoListCellsMapper(
    private val decorationMapper: MediaVerticalDecorationMapper,
    private val clickListener: MediaClickListener,
    private val videoUiMapper: VideoUiMapper
) {

    fun mapFrom(videos: List<VideoEntity>): List<MediaVerticalCell> =
        videos.mapIndexed { index, video ->
            MediaVerticalCell(
                videoUiMapper.mapFrom(video),
                decorationMapper.mapFrom(index, videos.size),
                { clickData -> clickListener.onMediaClick(clickData.item.entity) }
            )
        }
}
