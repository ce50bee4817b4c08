/*
 * Binds the passes statistics row: total passes, short passes, long passes and accuracy. All four
 * come from PlayerDetailsPassesUI, and the layout id, the data and the decoration are passed up to
 * Cell.
 */
package infront.clubapp.playerdetails.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import com.galvimex.components.adapter.viewBinding

import infront.clubapp.playerdetails.R
import infront.clubapp.playerdetails.databinding.PlayerDetailsPassesStatListItemBinding
import infront.clubapp.playerdetails.models.PlayerDetailsPassesUI

internal class PlayerDetailsPassesStatCell(
    data: PlayerDetailsPassesUI,
    decoration: ItemDecoration<Cell<*>>
) : Cell<PlayerDetailsPassesUI>(
    R.layout.player_details_passes_stat_list_item.toString(),
    data,
    R.layout.player_details_passes_stat_list_item,
    decoration
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        // The binding comes from the row view each time, so every field is rewritten when the row
        // is reused.
        holder.itemView.viewBinding(PlayerDetailsPassesStatListItemBinding::bind).apply {
            // The total passes goes in as plain text; the other three are set as the statValue of
            // their own stat views.
            passes.text = data.passes
            // These strings go to the stat views unchanged; this cell does no formatting.
            shortPasses.statValue = data.shortPasses
            longPasses.statValue = data.longPasses
            accuracy.statValue = data.passesAccuracy
        }
    }
}
