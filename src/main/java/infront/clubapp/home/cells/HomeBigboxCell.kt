/*
 * Displays a banner item with the bigbox layout and the same data type as the banner cell. Its id
 * comes from the data, taps go to the listener passed to Cell, and each bind center-crops the
 * image URL into the view the binding calls image.
 */
package infront.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.extensions.centerCrop

import infront.clubapp.home.R
import infront.clubapp.home.databinding.HomeBannerListItemBinding

class HomeBigboxCell(
    data: HomeBannerUi,
    onClickListener: (ClickItem<HomeBannerUi>) -> Unit
) : Cell<HomeBannerUi>(
    id = data.id,
    data = data,
    layoutId = R.layout.home_bigbox_list_item,
    onClickListener = onClickListener,
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is created on first bind and cached on the view's tag, so a recycled view
        // skips the bind step.
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            HomeBannerListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as HomeBannerListItemBinding
        }
        binding.image.centerCrop(data.imageUrl)
    }
}
