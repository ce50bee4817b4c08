/*
 * Binds one season filter entry to a recycler list row. The cell passes the model's id, data,
 * layout, decoration and click callback to the Cell base, and onBind fills the row from that
 * model. The image comes from a drawable resource when one is set, otherwise from the logo's
 * themed URL.
 */
package infront.clubapp.season.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.components.adapter.recycler.utils.getContext
import com.galvimex.coreui.utils.extensions.getThemedImageUrl
import com.galvimex.coreui.utils.extensions.load

import infront.clubapp.season.R
import infront.clubapp.season.databinding.SeasonFilterListItemBinding
import infront.clubapp.season.models.SeasonFilterUi

class SeasonFilterCell(
    data: SeasonFilterUi,
    decoration: ItemDecoration<SeasonFilterCell>,
    onClickListener: (ClickItem<SeasonFilterUi>) -> Unit
) : Cell<SeasonFilterUi>(data.id, data, R.layout.season_filter_list_item, decoration, onClickListener) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The view binding is cached on the item view so it is created only once
        val binding = itemView.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag) as SeasonFilterListItemBinding?
            ?: SeasonFilterListItemBinding.bind(itemView).also {
                itemView.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
            }

        // iconRes wins over logo, so a filter that has both shows only the drawable and never
        // loads the URL.
        if (data.iconRes != null) {
            binding.imageView.setImageResource(data.iconRes!!)
        } else {
            // With no logo, the loader is given an empty string instead of null.
            binding.imageView.load(data.logo?.getThemedImageUrl(holder.getContext()) ?: "")
        }
        with(binding.title) {
            text = data.title
        }
        with(binding.background) {
            // Selection shows only through the background's selected state; the title and image
            // are the same either way.
            isSelected = data.isSelected
        }
    }
}
