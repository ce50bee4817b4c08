/*
 * Binds one media item into the horizontal list item layout by handing its media model to the
 * layout's media view. The id, layout, decoration and click handler go to the Cell base, and this
 * class adds no click code of its own.
 */
package infront.clubapp.mediaui.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem

import infront.clubapp.mediaui.MediaUi
import infront.clubapp.mediaui.R
import infront.clubapp.mediaui.databinding.MediauiHorizontalListItemBinding

public class MediaHorizontalCell(
    data: MediaUi,
    decoration: ItemDecoration<out Cell<*>>,
    onClickListener: (ClickItem<MediaUi>) -> Unit
) :
    Cell<MediaUi>(data.id, data, R.layout.mediaui_horizontal_list_item, decoration, onClickListener) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        // The binding is cached in the item view's tag, so it is created only the first time that
        // view is bound.
        var binding: MediauiHorizontalListItemBinding? =
            holder.itemView.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag) as MediauiHorizontalListItemBinding?
        if (binding == null) {
            binding = MediauiHorizontalListItemBinding.bind(holder.itemView)
            holder.itemView.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, binding)
        }
        binding.mediaView.media = data
    }
}
