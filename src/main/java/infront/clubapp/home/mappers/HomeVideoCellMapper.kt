/*
 * Builds a video category row as a HomeVideoCategoriesCell, returning null when no videos are
 * given. Videos go through two passes: VideoUiMapper first turns each entity into UI data, then
 * each result is wrapped in a VideoItemCell whose tap goes to the shared MediaClickListener. A
 * more cell follows the videos, and the row gets 14 dp of top and bottom spacing from the context.
 * Unlike the gallery and news rows, no index or list size is passed when the video cells are
 * built.
 */
package infront.clubapp.home.mappers

import android.content.Context
import android.view.ViewGroup
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.kotlin.extensions.dpToPx
import infront.clubapp.home.cells.HomeVideoCategoriesCell
import infront.clubapp.home.cells.VideoItemCell
import infront.clubapp.mediaui.MediaClickListener
import infront.clubapp.mediaui.mappers.MediaMoreButtonMapper
import infront.clubapp.mediaui.mappers.video.VideoUiMapper
import infront.clubapp.mediaui.models.MediaCategoriesUI
import infront.clubapp.shared.domain.models.media.video.VideoEntity

class HomeVideoCellMapper(
    private val moreButtonMapper: MediaMoreButtonMapper,
    private val videoUiMapper: VideoUiMapper,
    private val mediaClickListener: MediaClickListener,
    private val context: Context
) {
    fun mapFrom(
        id: String,
        name: String,
        items: List<VideoEntity>,
        moreClick: () -> Unit
    ): HomeVideoCategoriesCell? {
        // The return type is the concrete HomeVideoCategoriesCell, nullable, rather than Cell<*>.
        // An empty list gives null.
        return if (items.isEmpty()) null else {
            // The "more" button gets MATCH_PARENT as its width here, while the other rows pass
            // named arguments.
            HomeVideoCategoriesCell(
                    id = id,
                    data = MediaCategoriesUI(
                            id = id,
                            categoryName = name,
                            items = items,
                            cells = items.map {
                                videoUiMapper.mapFrom(it)
                            }.map {
                                // Inside the click lambda, `it` is the lambda's own parameter,
                                // which shadows the mapped video data. The entity therefore comes
                                // from the tapped item.
                                VideoItemCell(it) {
                                    mediaClickListener.onMediaClick(it.item.entity)
                                }
                            } + moreButtonMapper.map(
                                    name,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    moreClick
                            )
                    ),
                    decoration = SpaceItemDecoration(
                            top = dpToPx(14f, context).toInt(),
                            bottom = dpToPx(14f, context).toInt()
                    )
            )
        }

    }
}
