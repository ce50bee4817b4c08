/*
 * Shows one live text entry with the home list item layout in a recycler list, keyed by the
 * entry's id. The binding is created once per item view and cached under the adapter's tag id. The
 * shared bind function then applies the texts, the club or competitor colours, the icon and the
 * team logo.
 */
package infront.clubapp.livetext.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import infront.clubapp.livetext.R
import infront.clubapp.livetext.databinding.LiveTextHomeListItemBinding
import infront.clubapp.livetext.models.LiveTextUI
import com.galvimex.components.adapter.R as AdapterR

class LiveTextHomeCell(data: LiveTextUI, decoration: ItemDecoration<Cell<LiveTextUI>>) :
    Cell<LiveTextUI>(data.id, data, R.layout.live_text_home_list_item, decoration) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached in the item view's tag so it is only created once per view
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            LiveTextHomeListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as LiveTextHomeListItemBinding
        }
        with(binding) {
            // The home binding exposes views with the same names as the away one, so both cells
            // can pass them to the shared bind function.
            bind(data, title, minute, commentary, background, icon, teamLogo)
        }
    }

}
