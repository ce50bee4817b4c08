/*
 * Wraps a MatchUI as a list cell keyed by its matchId and inflated from schedule_match_item. The
 * optional decoration and the click listener go straight to the Cell base. On bind, it takes the
 * view binding cached under the adapter's view-binding tag, or creates one, and hands the match to
 * the item's match view.
 */
package infront.clubapp.schedule.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem

import infront.clubapp.matchui.models.MatchUI
import infront.clubapp.schedule.R
import infront.clubapp.schedule.databinding.ScheduleMatchItemBinding

internal class MatchCell(
    data: MatchUI,
    matchCellDecoration: SpaceItemDecoration<Cell<*>>? = null,
    onClickListener: ((ClickItem<MatchUI>) -> Unit)
) : Cell<MatchUI>(
    data.matchId,
    data,
    R.layout.schedule_match_item,
    matchCellDecoration,
    onClickListener
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // Reuse the binding cached on the view tag, creating it on first bind
        val binding = itemView.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag) as ScheduleMatchItemBinding?
            ?: run {
                val b = ScheduleMatchItemBinding.bind(itemView)
                // Storing the binding on the tag lets later binds of a recycled view skip
                // ScheduleMatchItemBinding.bind and its view lookups.
                itemView.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, b)
                b
            }
        binding.matchView.match = data
    }
}
