/*
 * Fills a squad_list_item row in a recycler list from one SquadUI player. The player's id becomes
 * the cell id, and the click callback is passed on to Cell. onBind copies each text field into its
 * view and loads the player photo.
 */
package infront.clubapp.squad.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.extensions.CachePolicy
import com.galvimex.coreui.utils.extensions.load

import infront.clubapp.squad.R
import infront.clubapp.squad.databinding.SquadListItemBinding
import infront.clubapp.squad.models.SquadUI

class SquadCell(
    data: SquadUI,
    onClickListener: (ClickItem<SquadUI>) -> Unit
) : Cell<SquadUI>(data.id, data, R.layout.squad_list_item, onClickListener = onClickListener) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // Reuse the binding cached on the item view, creating it on first bind
        val binding = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag) as SquadListItemBinding?
            ?: SquadListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        with(binding) {
            firstName.text = data.firstName
            lastName.text = data.lastName
            shirtNumber.text = data.shirtNumber
            country.text = data.country
            // The explicit receiver is needed because a bare position here would resolve to
            // onBind's Int parameter, not to the binding's view.
            this.position.text = data.position
            // Loads imageUrl with squad_placeholder as the placeholder image and the WEEK cache
            // policy.
            playerLogo.load(data.imageUrl, R.drawable.squad_placeholder, CachePolicy.WEEK)
        }
    }
}
