/*
 * Renders a row of social icons inside one recycler cell. Each bind clears the container and
 * inflates one ImageView per item, and each view passes its item to clickListener when tapped. A
 * Space goes between neighbouring icons, and its width depends on how many icons there are. The
 * cell id is the list's toString, so equal lists give equal ids.
 */
package infront.clubapp.menu.cells

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.utils.getContext
import infront.clubapp.menu.R
import infront.clubapp.menu.databinding.MenuSocialListItemBinding
import infront.clubapp.menu.models.MenuSocialItemUi
import kotlin.math.min
import com.galvimex.components.adapter.R as AdapterR

class MenuSocialCell(
    data: List<MenuSocialItemUi>,
    private val clickListener: (MenuSocialItemUi) -> Unit,
) : Cell<List<MenuSocialItemUi>>(
    id = data.toString(),
    data = data,
    layoutId = R.layout.menu_social_list_item
) {
    /**
     * Gap widths indexed by the last icon index, capped at index 4; index 0 is never read because
     * gaps are only added when there are at least two icons.
     */
    private val iconPaddingEnd = listOf(0f, 27f, 24f, 27f, 8f)

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.getContext()
        val itemView = holder.itemView
        // The binding is cached on the item view so it is only created once
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            MenuSocialListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as MenuSocialListItemBinding
        }
        with(binding) {
            // Clearing first stops a rebind from stacking new icons after the views from the
            // previous bind.
            socialContainer.removeAllViews()

            data.forEachIndexed { index, item ->
                val imageView = LayoutInflater.from(context)
                    .inflate(R.layout.menu_social_image_view, socialContainer, false) as ImageView
                imageView.setOnClickListener { clickListener(item) }
                imageView.setImageResource(data[index].image)
                socialContainer.addView(imageView)

                // No gap follows the last icon. With three icons, each gap uses iconPaddingEnd[2]
                // = 24; with six or more icons, each gap uses 8. The value is passed as the
                // Space's width in pixels, with a height of 0.
                if (index < data.size - 1) {
                    // The gap between icons depends on how many icons are shown
                    socialContainer.addView(
                        Space(context),
                        iconPaddingEnd[min(data.size - 1, iconPaddingEnd.size - 1)].toInt(),
                        0
                    )
                }
            }
        }
    }
}
