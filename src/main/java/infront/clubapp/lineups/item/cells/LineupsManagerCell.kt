/*
 * Shows a manager's name and picture in a recycler row, using the manager's id as the cell
 * identifier. On bind, the view binding is cached on the row's view under the adapter's binding
 * tag, so a recycled row reuses its binding instead of binding again.
 */
package infront.clubapp.lineups.item.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import infront.clubapp.lineups.R
import infront.clubapp.lineups.databinding.LineupsManagerListItemBinding
import infront.clubapp.lineups.views.ManagerLineupUi
import com.galvimex.components.adapter.R as AdapterR

internal class LineupsManagerCell(data: ManagerLineupUi): Cell<ManagerLineupUi>(data.id, data, R.layout.lineups_manager_list_item) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // Reuse the binding cached on the item view
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        // The first bind of a view finds no tag, so it creates the binding and stores it. Later
        // binds cast the stored object, which assumes only this layout's binding was stored on the
        // view.
        val binding = if (tag == null) {
            LineupsManagerListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as LineupsManagerListItemBinding
        }
        binding.name.text = data.name
        binding.avatar.loadLineupLogo(data.logo)
    }
}
