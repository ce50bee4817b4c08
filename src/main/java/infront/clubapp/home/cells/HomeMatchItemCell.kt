/*
 * Shows one match inside the matches pager. The cell id is the match id, taps go to the listener
 * given to Cell, and each bind passes the MatchUI to the item's root view.
 */
package infront.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem

import infront.clubapp.home.R
import infront.clubapp.home.databinding.HomeMatchItemListItemBinding
import infront.clubapp.matchui.models.MatchUI

class HomeMatchItemCell(
    data: MatchUI,
    clickListener: (ClickItem<MatchUI>) -> Unit
) : Cell<MatchUI>(
    id = data.matchId,
    data = data,
    layoutId = R.layout.home_match_item_list_item,
    onClickListener = clickListener
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The cached binding lets recycled views skip bind(), and the tag is filled the first time
        // the view is bound.
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            HomeMatchItemListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as HomeMatchItemListItemBinding
        }
        // The root view draws the match itself from the object it is given.
        binding.root.match = data
    }
}
