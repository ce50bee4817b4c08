/*
 * Binds one menu entry into a recycler list row. The cell takes its id from the entry's id and
 * inflates menu_list_item. On each bind it reuses or creates a view binding, then shows the
 * entry's title map converted through toDefaultLocaleString.
 */
package infront.clubapp.menu.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import infront.clubapp.menu.R
import infront.clubapp.menu.databinding.MenuListItemBinding
import infront.clubapp.menu.models.MenuItemUi
import infront.clubapp.shared.utils.extensions.toDefaultLocaleString
import com.galvimex.components.adapter.R as AdapterR

internal class MenuItemCell(
    data: MenuItemUi,
    onClickListener: ((ClickItem<MenuItemUi>) -> Unit)? = null
) : Cell<MenuItemUi>(
    id = data.id,
    data = data,
    layoutId = R.layout.menu_list_item,
    onClickListener = onClickListener
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached on the item view so it is only created once
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            MenuListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            // Any view carrying this tag is assumed to hold a MenuListItemBinding; a binding of
            // another type here would throw ClassCastException.
            tag as MenuListItemBinding
        }
        with(binding) {
            title.text = data.title.toDefaultLocaleString()
        }
    }
}
