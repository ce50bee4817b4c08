/*
 * A gallery item cell that binds exactly like its parent but defaults to the list-item layout, for
 * category-style entries.
 */
package infront.clubapp.gallery.cells

import androidx.annotation.LayoutRes

import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem

import infront.clubapp.gallery.R
import infront.clubapp.mediaui.models.GalleryListUI

/**
 * The click listener comes third here but is passed fourth to the parent, so callers can skip the
 * layout argument.
 */
class GalleryCategoryCell(
    data: GalleryListUI,
    decoration: SpaceItemDecoration<GalleryItemCell>,
    onClickListener: ((ClickItem<GalleryListUI>) -> Unit)? = null,
    @LayoutRes layoutRes: Int = R.layout.gallery_list_item
) : GalleryItemCell(data, decoration, layoutRes, onClickListener)
