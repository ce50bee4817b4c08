/*
 * Shows a plain text heading row in the notification settings list. onBind reuses the binding
 * stored on the view and writes the heading string into the title.
 */
package infront.clubapp.menu.settings.notifications.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import infront.clubapp.menu.R
import infront.clubapp.menu.databinding.MenuNotificationTitleBinding
import com.galvimex.components.adapter.R as AdapterR

/**
 * The heading text is passed to Cell twice, as its first argument and as its data, and no click
 * listener is given, so the row only displays text.
 */
class NotificationTitleCell(
    data: String,
    titleDecoration: SpaceItemDecoration<Cell<*>>
) : Cell<String>(data, data, R.layout.menu_notification_title, titleDecoration) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached in the view tag so it is created only once per view
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            MenuNotificationTitleBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as MenuNotificationTitleBinding
        }
        binding.title.text = data
    }
}
