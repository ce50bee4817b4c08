/*
 * Wraps a HomeResultsEntity into one home matches cell. Every match is converted with
 * MatchUiMapper, the entity's active match id is passed along as the initial match, and the cell
 * gets 14 dp of vertical spacing plus the shared MatchClickListener. Unlike the media rows, this
 * mapper never returns null, so an empty match list still yields a cell.
 */
package infront.clubapp.home.mappers

import android.app.Application
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.kotlin.extensions.dpToPx
import infront.clubapp.home.cells.HomeMatchesCell
import infront.clubapp.home.models.HomeMatchesUi
import infront.clubapp.matchui.mappers.MatchUiMapper
import infront.clubapp.matchui.utils.MatchClickListener
import infront.clubapp.shared.domain.models.home.HomeResultsEntity

class HomeMatchesCellMapper(
    private val context: Application,
    private val matchUiMapper: MatchUiMapper,
    private val matchClickListener: MatchClickListener
) {
    fun mapFrom(
        id: String,
        item: HomeResultsEntity
    ): Cell<*> {
        return HomeMatchesCell(
                id = id,
                data = HomeMatchesUi(
                        matches = item.matches.map {
                            // The second argument is true for every match in this row.
                            matchUiMapper.mapMatch(it, true)
                        },
                        initialMatchId = item.activeMatchId
                ),
                decoration = SpaceItemDecoration(
                        top = dpToPx(14f, context).toInt(),
                        bottom = dpToPx(14f, context).toInt()
                ),
                clickListener = matchClickListener
        )
    }
}
