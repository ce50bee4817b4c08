/*
 * Wraps news entities into horizontal or vertical list cells. Each cell pairs the NewsUiMapper
 * model with a position-based decoration and a click callback that hands the clicked item's entity
 * to the shared MediaClickListener.
 */
package infront.clubapp.mediaui.mappers.news

import com.galvimex.components.adapter.recycler.data.Cell
import infront.clubapp.mediaui.MediaClickListener
import infront.clubapp.mediaui.cells.MediaHorizontalCell
import infront.clubapp.mediaui.cells.MediaVerticalCell
import infront.clubapp.mediaui.mappers.decoration.MediaHorizontalDecorationMapper
import infront.clubapp.mediaui.mappers.decoration.MediaVerticalDecorationMapper
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity

class NewsCellsMapper(
    private val newsUiMapper: NewsUiMapper,
    private val decorationHorizontalMapper: MediaHorizontalDecorationMapper,
    private val decorationVerticalMapper: MediaVerticalDecorationMapper,
    private val clickListener: MediaClickListener
) {

    /**
     * The caller supplies index and itemsCount so the decoration mapper can recognize the first
     * and last items in the row.
     */
    fun mapHorizontalCell(index: Int, itemsCount: Int, news: NewsEntity) =
        MediaHorizontalCell(
            newsUiMapper.mapFrom(news),
            decorationHorizontalMapper.mapFrom(index, itemsCount),
            { clickItem -> clickListener.onMediaClick(clickItem.item.entity) }
        )

    /**
     * Positions come from this list's own indices and size, so the third of three entities gets
     * the last decoration.
     */
    fun mapVerticalCells(news: List<NewsEntity>): List<Cell<*>> = news.mapIndexed { i, entity ->
        MediaVerticalCell(
            newsUiMapper.mapFrom(entity),
            decorationVerticalMapper.mapFrom(i, news.size),
            { clickItem -> clickListener.onMediaClick(clickItem.item.entity) }
        )
    }
}
