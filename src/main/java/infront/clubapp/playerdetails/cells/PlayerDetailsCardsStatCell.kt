/*
 * Shows a player's red and yellow card counts in one recycler cell. onBind writes both strings
 * into the layout through a binding that is stored in the item view's tag after its first
 * creation.
 */
package infront.clubapp.playerdetails.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import infront.clubapp.playerdetails.R
import infront.clubapp.playerdetails.databinding.PlayerDetailsCardsStatListItemBinding
import infront.clubapp.playerdetails.models.PlayerDetailsCardsUI

/**
 * Passes the layout id as a string for its first argument, so all instances pass the same value
 * regardless of the card counts.
 */
internal class PlayerDetailsCardsStatCell(
    data: PlayerDetailsCardsUI,
    decoration: ItemDecoration<Cell<*>>
) : Cell<PlayerDetailsCardsUI>(
    R.layout.player_details_cards_stat_list_item.toString(),
    data,
    R.layout.player_details_cards_stat_list_item,
    decoration
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = holder.binding.run {
        redCards.text = data.redCards
        yellowCards.text = data.yellowCards
    }
}

// The binding is cached in the item view's tag so it is only bound once.
private val RecyclerView.ViewHolder.binding: PlayerDetailsCardsStatListItemBinding
    get() = itemView.run {
        // On the first access the tag is empty, so the cast gives null and bind runs. setTag then
        // stores the result, and later calls on this item view return it directly.
        getTag(AdapterR.id.composite_adapter_viewbinding_tag) as PlayerDetailsCardsStatListItemBinding?
            ?: PlayerDetailsCardsStatListItemBinding.bind(this).also {
                setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
    }
