/*
 * Builds a horizontal news category row from a titled list of NewsEntity, or returns null when the
 * list is empty. Each article becomes a cell from NewsCellsMapper.mapHorizontalCell, which
 * receives the article's index and the list size. A more cell titled with the section name follows
 * the articles. The row carries 14 dp of top and bottom spacing, computed through the Application
 * context.
 */
package infront.clubapp.home.mappers

import android.app.Application
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.kotlin.extensions.dpToPx
import infront.clubapp.mediaui.cells.MediaCategoriesCell
import infront.clubapp.mediaui.mappers.MediaMoreButtonMapper
import infront.clubapp.mediaui.mappers.news.NewsCellsMapper
import infront.clubapp.mediaui.models.MediaCategoriesUI
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity

class HomeNewsCellMapper(
    private val context: Application,
    private val newsCellsMapper: NewsCellsMapper,
    private val moreButtonMapper: MediaMoreButtonMapper
) {
    fun mapFrom(
        id: String,
        name: String,
        news: List<NewsEntity>,
        moreClick: () -> Unit
    ): Cell<*>? {
        // A null result for an empty list means callers must skip this section rather than draw an
        // empty row.
        return if (news.isEmpty()) null else MediaCategoriesCell(
                MediaCategoriesUI(
                        id = id,
                        categoryName = name,
                        items = news,
                        cells = news.mapIndexed { newsIdx, media ->
                            newsCellsMapper.mapHorizontalCell(
                                    index = newsIdx,
                                    itemsCount = news.size,
                                    news = media
                            )
                        } + moreButtonMapper.map(
                                moreTitle = name,
                                moreClick = { moreClick() }
                        )
                ),
                decoration = SpaceItemDecoration(
                        top = dpToPx(14f, context).toInt(),
                        bottom = dpToPx(14f, context).toInt()
                )
        )
    }
}
