package infront.clubapp.menu.settings.notifications.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem
import infront.clubapp.menu.R
import infront.clubapp.menu.databinding.MenuNotificationViewBinding
import infront.clubapp.menu.settings.notifications.models.NotificationUi
import com.galvimex.components.adapter.R as AdapterR

class NotificationCell(
    data: NotificationUi,
    decoration: SpaceItemDecoration<Cell<*>>,
    onClickListener: ((ClickItem<NotificationUi>) -> Unit)? = null
) : Cell<NotificationUi>(data.type.ordinal.toString(), data, R.layout.menu_notification_view, decoration, onClickListener) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached in the view tag so it is created only once per view
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            MenuNotificationViewBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as MenuNotificationViewBinding
        }
        binding.notificationsSwitch.text = holder.itemView.context.getString(data.type.titleRes)
        // Detach the listener of a previously bound cell before updating the recycled switch
        binding.notificationsSwitch.setOnCheckedChangeListener(null)
        binding.notificationsSwitch.isChecked = data.isChecked
        binding.notificationsSwitch.isEnabled = data.isEnabled
        // The listener writes straight into the model, so the checked state survives recycling,
        // and hands every change, a drag of the thumb too, to the click listener passed in.
        binding.notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            data.isChecked = isChecked
            adapterClickListener(holder.itemView.context, holder, position)
        }
    }
}
