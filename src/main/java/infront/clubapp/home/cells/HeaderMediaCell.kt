/*
 * Shows one header media item in a recycler list. The cell id is taken from the data, and each
 * bind hands the whole data object and the media click listener to the item's root view, which
 * does the drawing.
 */
package infront.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.data.Cell

import infront.clubapp.home.R
import infront.clubapp.home.databinding.HomeHeaderMediaListItemBinding
import infront.clubapp.home.models.HomeHeaderMediaUi
import infront.clubapp.mediaui.MediaClickListener

class HeaderMediaCell(
    data: HomeHeaderMediaUi,
    private val mediaClickListener: MediaClickListener
) : Cell<HomeHeaderMediaUi>(
    id = data.id,
    data = data,
    layoutId = R.layout.home_header_media_list_item,
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached on the item view under the adapter's tag id, so a recycled view is
        // bound only once; a tag holding another binding type would fail the cast below.
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            HomeHeaderMediaListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as HomeHeaderMediaListItemBinding
        }
        binding.root.data = data
        binding.root.mediaClickListener = mediaClickListener
    }
}
