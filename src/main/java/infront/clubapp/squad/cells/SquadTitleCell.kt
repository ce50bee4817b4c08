/*
 * Shows a heading row in the squad list by writing the heading string into the position view of a
 * squad_title_list_item.
 */
package infront.clubapp.squad.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.data.Cell

import infront.clubapp.squad.R
import infront.clubapp.squad.databinding.SquadTitleListItemBinding

/**
 * The heading text is both the id and the data, so two headings with equal text get the same id.
 */
class SquadTitleCell(data: String) :
    Cell<String>(data, data, R.layout.squad_title_list_item) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // Reuse the binding cached on the item view, creating it on first bind
        val binding = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag) as SquadTitleListItemBinding?
            ?: SquadTitleListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        binding.apply {
            // this. picks the binding's view over onBind's position parameter.
            this.position.text = data
        }
    }
}
