/*
 * Shows one live text entry with the away list item layout in a recycler list, keyed by the
 * entry's id. The view binding is created on first bind and cached on the item view's tag. The
 * shared top-level bind function then sets the texts, colours, icon and team logo, so this cell
 * differs from the home cell only in its layout.
 */
package infront.clubapp.livetext.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import infront.clubapp.livetext.R
import infront.clubapp.livetext.databinding.LiveTextAwayListItemBinding
import infront.clubapp.livetext.models.LiveTextUI
import com.galvimex.components.adapter.R as AdapterR

class LiveTextAwayCell(data: LiveTextUI, decoration: ItemDecoration<Cell<LiveTextUI>>) :
    Cell<LiveTextUI>(data.id, data, R.layout.live_text_away_list_item, decoration) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached in the item view's tag so it is only created once per view
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            LiveTextAwayListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            // The cast assumes any binding stored under this tag id on this view was made by this
            // cell type.
            tag as LiveTextAwayListItemBinding
        }
        with(binding) {
            bind(data, title, minute, commentary, background, icon, teamLogo)
        }
    }
}
