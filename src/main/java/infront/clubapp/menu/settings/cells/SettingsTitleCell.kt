/*
 * Turns one settings menu type into a recycler row that uses the menu_list_item layout. Its id is
 * the enum ordinal as a string, and the click listener is passed to the base Cell. Binding caches
 * a view binding on the item view and fills in the localized title.
 */
package infront.clubapp.menu.settings.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.components.adapter.recycler.utils.getContext
import infront.clubapp.menu.R
import infront.clubapp.menu.databinding.MenuListItemBinding
import infront.clubapp.menu.settings.SettingsViewModel
import com.galvimex.components.adapter.R as AdapterR

/**
 * For example, NOTIFICATIONS has ordinal 1 and gets the id "1".
 */
class SettingsTitleCell(
    data: SettingsViewModel.SettingsMenuType,
    onClickListener: ((ClickItem<SettingsViewModel.SettingsMenuType>) -> Unit)? = null
) : Cell<SettingsViewModel.SettingsMenuType>(
        "${data.ordinal}",
        data,
        R.layout.menu_list_item,
        onClickListener = onClickListener
    ) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached in the item view's tag
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        // The first bind on a view creates the binding and stores it, and recycled views reuse the
        // stored binding. The cast below expects only a MenuListItemBinding under this tag key.
        val binding = if (tag == null) {
            MenuListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as MenuListItemBinding
        }
        with(binding) {
            // The title string resource comes from the row's menu type and is resolved through the
            // holder's context.
            title.text = holder.getContext().getString(data.titleRes)
        }
    }
}
