/*
 * Renders one gallery category as a title above a nested RecyclerView that shows the category's
 * prebuilt cells. Each bind reuses the view binding cached under the adapter library's shared tag
 * id, or creates it if missing. It then sets the title and hands the cells to a new
 * CompositeAdapter.
 */
package infront.clubapp.gallery.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration

import infront.clubapp.gallery.R
import infront.clubapp.gallery.databinding.GalleryCategoriesItemBinding
import infront.clubapp.gallery.models.GalleryUI
import infront.clubapp.mediaui.views.MediaSnapHelper

/**
 * The cell id is the data's toString, so any change to categoryId, title or the displayed list
 * yields a different id.
 */
class GalleryCell(
    data: GalleryUI,
    galleryListDecoration: SpaceItemDecoration<GalleryCell>
) : Cell<GalleryUI>(
    data.toString(),
    data,
    R.layout.gallery_categories_item,
    galleryListDecoration
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached in the view's tag so it is only created once per view
        val tag = itemView.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            GalleryCategoriesItemBinding.bind(itemView).also {
                itemView.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
                // Decoration and snap helper are set up once per view; a rebind would stack them.
                it.galleryView.addItemDecoration(CompositeItemDecoration())
                MediaSnapHelper().attachToRecyclerView(it.galleryView)
            }
        } else {
            tag as GalleryCategoriesItemBinding
        }
        binding.title.text = data.title

        // A new adapter is made on every bind, so the nested list never keeps items from the
        // category the view showed before.
        val adapter = CompositeAdapter()
        binding.galleryView.adapter = adapter
        adapter.submitList(data.displayedGalleries)
    }
}
