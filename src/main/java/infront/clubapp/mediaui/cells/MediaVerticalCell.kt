/*
 * Binds one media item into the vertical media list item layout by setting its media view's model,
 * passing the id, layout, decoration and click handler up to Cell.
 */
package infront.clubapp.mediaui.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem

import infront.clubapp.mediaui.MediaUi
import infront.clubapp.mediaui.R
import infront.clubapp.mediaui.databinding.MediauiMediaListItemBinding

public class MediaVerticalCell(data: MediaUi, decoration: ItemDecoration<out Cell<*>>, onClickListener: (ClickItem<MediaUi>) -> Unit ) :
    Cell<MediaUi>(data.id, data, R.layout.mediaui_media_list_item, decoration, onClickListener) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        // The tag caches the binding across rebinds of the same view: the first bind creates and
        // stores it, and later binds reuse it.
        var binding: MediauiMediaListItemBinding? = holder.itemView.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag) as MediauiMediaListItemBinding?
        if(binding == null) {
            binding = MediauiMediaListItemBinding.bind(holder.itemView)
            holder.itemView.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, binding)
        }
        binding.mediaView.media = data
    }
}
