/*
 * Displays a banner image as a list cell whose id comes from the banner data. Taps go to the click
 * listener given to the base Cell, and each bind only loads the image URL into the image view,
 * center-cropped.
 */
package infront.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.extensions.centerCrop

import infront.clubapp.home.R
import infront.clubapp.home.databinding.HomeBannerListItemBinding

class HomeBannerCell(
    data: HomeBannerUi,
    onClickListener: (ClickItem<HomeBannerUi>) -> Unit
) : Cell<HomeBannerUi>(
    id = data.id,
    data = data,
    layoutId = R.layout.home_banner_list_item,
    onClickListener = onClickListener,
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The first bind of a view creates and caches the binding, and later binds of the recycled
        // view read it back from the tag.
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            HomeBannerListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as HomeBannerListItemBinding
        }
        // Only the image is set, so any other view in the layout keeps what the layout defines.
        binding.image.centerCrop(data.imageUrl)
    }
}
