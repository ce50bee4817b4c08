/*
 * Shows one live text entry with the common list item layout, keyed by the entry's id, and caches
 * its view binding on the item view's tag like the other cells. Instead of calling the shared bind
 * function, it sets its own views. It uses one fixed text colour for a tintable icon, never the
 * club or competitor colour pairs, and it can hide the minute and the title.
 */
package infront.clubapp.livetext.cells

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import com.galvimex.components.adapter.recycler.utils.context
import com.galvimex.kotlin.extensions.getColorInt
import com.galvimex.kotlin.extensions.getDrawableRes
import com.galvimex.kotlin.extensions.tintDrawableByColor
import infront.clubapp.livetext.R
import infront.clubapp.livetext.databinding.LiveTextCommonListItemBinding
import infront.clubapp.livetext.models.LiveTextUI
import com.galvimex.components.adapter.R as AdapterR

class LiveTextCommonCell(data: LiveTextUI, decoration: ItemDecoration<Cell<LiveTextUI>>) :
    Cell<LiveTextUI>(data.id, data, R.layout.live_text_common_list_item, decoration) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached in the item view's tag so it is only created once per view
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            LiveTextCommonListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as LiveTextCommonListItemBinding
        }
        with(binding) {
            // Minute visibility follows the data flag alone, whatever the minute text holds.
            minute.isVisible = data.isMinutesVisible
            title.text = data.title
            minute.text = data.minute
            commentary.text = data.description
            // An empty title hides the view, so an entry with title "" shows only minute,
            // commentary and any icon.
            title.isVisible = data.title.isNotEmpty()
            // The icon shows only when an image resource is given; tintable icons take the common
            // text colour, and other icons are drawn untinted.
            if (data.imageRes != null) {
                icon.isVisible = true
                icon.setImageDrawable(
                    holder.context.getDrawableRes(data.imageRes.resId).let { drawable ->
                        if (data.imageRes.canTint)
                            drawable.tintDrawableByColor(holder.context.getColorInt(R.color.livetext_common_text))
                        else
                            drawable
                    }
                )
            } else {
                // Hiding it here resets a recycled view that may still show the icon of an earlier
                // entry.
                icon.isVisible = false
            }
        }
    }

}
