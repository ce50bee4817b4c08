/*
 * Binds a single gallery entry by handing the whole GalleryListUI model to a custom gallery view
 * in the layout. The view binding is cached under a shared tag id.
 */
package infront.clubapp.gallery.cells

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem

import infront.clubapp.gallery.R
import infront.clubapp.gallery.databinding.GalleryItemBinding
import infront.clubapp.mediaui.models.GalleryListUI

/**
 * The class is open and takes a layout parameter so subclasses can swap the layout. Any layout
 * used must still bind as GalleryItemBinding, so it needs a galleryView.
 */
open class GalleryItemCell(
    data: GalleryListUI,
    galleryListItemDecoration: SpaceItemDecoration<GalleryItemCell>,
    @LayoutRes layoutRes: Int = R.layout.gallery_item,
    onClickListener: ((ClickItem<GalleryListUI>) -> Unit)? = null
) : Cell<GalleryListUI>(
    data.toString(),
    data,
    layoutRes,
    galleryListItemDecoration,
    onClickListener
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached in the view's tag so it is only created once per view
        val tag = itemView.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            GalleryItemBinding.bind(itemView).also {
                itemView.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            // This cast relies on the cached tag having been stored by this same bind path for
            // this layout.
            tag as GalleryItemBinding
        }
        // All drawing of the entry is left to the view's gallery setter.
        binding.galleryView.gallery = data
    }
}
