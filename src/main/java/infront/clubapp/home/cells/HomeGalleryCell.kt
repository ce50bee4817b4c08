package infront.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem

import infront.clubapp.home.R
import infront.clubapp.home.databinding.HomeGalleryItemListItemBinding
import infront.clubapp.mediaui.models.GalleryListUI

/**
 * Wraps one gallery entry as a list cell. Unlike the other cells, its id is passed in separately
 * and not read from the data, so callers choose how cells are told apart. The given decoration and
 * click listener go to the base Cell, and binding sets the gallery on the item's root view.
 */
class HomeGalleryCell(
    id: String,
    data: GalleryListUI,
    decoration: ItemDecoration<Cell<*>>,
    onClickListener: (ClickItem<GalleryListUI>) -> Unit
) : Cell<GalleryListUI>(
    id = id,
    data = data,
    layoutId = R.layout.home_gallery_item_list_item,
    decoration = decoration,
    onClickListener = onClickListener
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached under the adapter tag, so a recycled view is bound only once and
        // later binds reuse it.
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            HomeGalleryItemListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as HomeGalleryItemListItemBinding
        }
        // The root view gets the whole gallery object and does its own drawing.
        binding.root.gallery = data
    }
}
