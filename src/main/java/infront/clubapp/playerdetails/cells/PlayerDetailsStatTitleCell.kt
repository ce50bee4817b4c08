/*
 * Shows a fixed stat-section title row. The layout holds all of its content, so the cell's data is
 * Unit.
 */
package infront.clubapp.playerdetails.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration

import infront.clubapp.playerdetails.R

internal class PlayerDetailsStatTitleCell(decoration: ItemDecoration<Cell<*>>) : Cell<Unit>(
    R.layout.player_details_stat_title_list_item.toString(),
    Unit,
    R.layout.player_details_stat_title_list_item,
    decoration
) {

    /**
     * Nothing to bind; the row is shown exactly as it was inflated.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {}
}
