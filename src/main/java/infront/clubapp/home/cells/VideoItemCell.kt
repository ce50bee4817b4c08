/*
 * Shows a single MediaUi item as a list cell. The media's id becomes the cell id, and the click
 * listener goes to the base Cell. onBind looks up the view binding cached on the item view's tag,
 * or creates and stores it, and hands the whole data object to the root view.
 */
package infront.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import infront.clubapp.home.R
import infront.clubapp.home.databinding.HomeVideoItemListItemBinding
import infront.clubapp.mediaui.MediaUi

class VideoItemCell(
    data: MediaUi,
    onClickListener: (ClickItem<MediaUi>) -> Unit,
) :
    Cell<MediaUi>(
        data.id,
        data,
        R.layout.home_video_item_list_item,
        onClickListener = onClickListener
    ) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        // The binding is cached on the item view's tag
        val itemView = holder.itemView
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        // The binding is created only on the first bind of this view, and later binds of the
        // recycled view reuse it from the tag.
        val binding = if (tag == null) {
            HomeVideoItemListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as HomeVideoItemListItemBinding
        }
        with(binding) {
            // The data is reassigned on every bind, so a recycled root view always shows the
            // current item rather than the previous one.
            root.media = data
        }
    }
}
