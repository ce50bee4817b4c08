/*
 * Shows two titled values side by side in one recycler cell for PlayerDetailsCommonStatUI. onBind
 * copies both titles and both values into the layout, using a binding that is cached in the item
 * view's tag.
 */
package infront.clubapp.playerdetails.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import infront.clubapp.playerdetails.R
import infront.clubapp.playerdetails.databinding.PlayerDetailsCommonStatListItemBinding
import infront.clubapp.playerdetails.models.PlayerDetailsCommonStatUI

/**
 * Unlike the layout-id strings used by the sibling cells, this first argument depends on the data:
 * titles "Goals" and "Assists" give "GoalsAssists". Equal title pairs therefore give equal values,
 * and so can different splits, such as "AB"+"C" and "A"+"BC".
 */
internal class PlayerDetailsCommonStatCell(
    data: PlayerDetailsCommonStatUI,
    decoration: ItemDecoration<out Cell<*>>
) : Cell<PlayerDetailsCommonStatUI>(
    data.firstTitle + data.secondTitle,
    data,
    R.layout.player_details_common_stat_list_item,
    decoration
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = holder.binding.run {
        firstTitle.text = data.firstTitle
        secondTitle.text = data.secondTitle
        firstValue.text = data.firstValue
        secondValue.text = data.secondValue
    }
}

// The binding is cached in the item view's tag so it is only bound once.
private val RecyclerView.ViewHolder.binding: PlayerDetailsCommonStatListItemBinding
    get() = itemView.run {
        // A missing tag makes the cast yield null, which falls through to bind. The binding
        // created there is then stored under the adapter's tag id.
        getTag(AdapterR.id.composite_adapter_viewbinding_tag) as PlayerDetailsCommonStatListItemBinding?
            ?: PlayerDetailsCommonStatListItemBinding.bind(this).also {
                setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
    }
