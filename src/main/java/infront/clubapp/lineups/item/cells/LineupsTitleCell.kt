/*
 * Shows a section title in a recycler row. The title string is both the cell's identifier and its
 * data, so two equal titles share one identifier.
 */
package infront.clubapp.lineups.item.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import infront.clubapp.lineups.R
import infront.clubapp.lineups.databinding.LineupsTitleListItemBinding
import com.galvimex.components.adapter.R as AdapterR

class LineupsTitleCell(data: String) : Cell<String>(data, data, R.layout.lineups_title_list_item) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // Reuse the binding cached on the item view
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        // The binding is created and tagged on the first bind of a view and reused on later binds.
        val binding = if (tag == null) {
            LineupsTitleListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as LineupsTitleListItemBinding
        }
        // The layout's root view is itself the text view, so the title is set on it directly.
        binding.root.text = data
    }
}
