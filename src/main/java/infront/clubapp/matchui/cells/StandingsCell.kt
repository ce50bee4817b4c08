/*
 * Binds one standings entry to a recycler row by handing its data to the row's standings view.
 */
package infront.clubapp.matchui.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell

import infront.clubapp.matchui.R
import infront.clubapp.matchui.databinding.MatchuiStandingsListItemBinding
import infront.clubapp.matchui.models.StandingsItemUi

/**
 * The cell's first constructor argument is data.toString(), so two entries with equal string forms
 * give the same value there.
 */
class StandingsCell(
    data: StandingsItemUi
) : Cell<StandingsItemUi>(
    data.toString(),
    data,
    R.layout.matchui_standings_list_item
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached on the item view so it is only created once
        val tag = itemView.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)
        // The tag is null on the first bind of this item view; after that, the cast recovers the
        // binding stored below.
        val binding: MatchuiStandingsListItemBinding = if (tag == null) {
            MatchuiStandingsListItemBinding.bind(itemView).also {
                itemView.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as MatchuiStandingsListItemBinding
        }

        binding.standingsView.standings = data
    }
}
