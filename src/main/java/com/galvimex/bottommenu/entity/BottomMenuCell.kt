/*
 * Shows one bottom menu entry as a recycler row, keyed by its menu type name; a click unwraps the
 * clicked item and hands it to the given listener. Binding reuses the view binding cached under
 * the adapter's tag id, so views are looked up once per row, then copies the selected flag, icon
 * and title onto it.
 */
package com.galvimex.bottommenu.entity

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.bottommenu.R
import com.galvimex.bottommenu.databinding.BottomMenuListItemBinding
import com.galvimex.components.adapter.recycler.data.Cell

internal class BottomMenuCell(
    data: BottomMenuUI,
    onClickListener: (data: BottomMenuUI) -> Unit,
) : Cell<BottomMenuUI>(
    id = data.type.name,
    data = data,
    layoutId = R.layout.bottom_menu_list_item,
    onClickListener = { onClickListener(it.item) }
) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // Reuse the binding cached on the item view, creating it on first bind
        val tag = itemView.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            BottomMenuListItemBinding.bind(itemView).also {
                itemView.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            // Assumes only this binding type is ever stored under that tag id.
            tag as BottomMenuListItemBinding
        }
        binding.run {
            icon.isSelected = data.isSelected
            icon.setImageResource(data.iconId)
            name.isSelected = data.isSelected
            name.setText(data.title)
        }
    }
}
