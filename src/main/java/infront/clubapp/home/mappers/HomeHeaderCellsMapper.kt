/*
 * Builds the single featured header cell for the home screen from a MediaHeaderEntity. The media's
 * title and its publish time, formatted as day and month by MediaDateUiMapper, fill the UI model.
 * The media's runtime type decides both the play icon and the button label. Clicks are left to the
 * shared MediaClickListener, which is handed to the cell.
 */
package infront.clubapp.home.mappers

import com.galvimex.components.adapter.recycler.data.Cell
import infront.clubapp.home.R
import infront.clubapp.home.cells.HeaderMediaCell
import infront.clubapp.home.models.HomeHeaderMediaUi
import infront.clubapp.mediaui.MediaClickListener
import infront.clubapp.mediaui.mappers.MediaDateUiMapper
import infront.clubapp.shared.domain.models.home.MediaHeaderEntity
import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.domain.models.media.video.VideoEntity

class HomeHeaderCellsMapper(
    private val dateUiMapper: MediaDateUiMapper,
    private val mediaClickListener: MediaClickListener
) {
    fun mapFrom(
        id: String,
        data: MediaHeaderEntity
    ): Cell<*> {
        return HeaderMediaCell(
                HomeHeaderMediaUi(
                        id = id,
                        title = data.media.title,
                        date = dateUiMapper.mapDayMonth(data.media.publishDateInMillis),
                        entity = data.media,
                        hasPlayIcon = data.media is VideoEntity,
                        image = data.headerImage.orEmpty(),
                        buttonText = when(data.media) {
                            is VideoEntity -> R.string.home_header_open_video
                            is NewsEntity -> R.string.home_header_open_news
                            is GalleryEntity -> R.string.home_header_open_gallery
                            else -> R.string.home_header_open_news
                        }
                ),
                mediaClickListener = mediaClickListener
        )
    }
}
