/*
 * Shows a buy-jersey row whose cell data is the url string. Binding only connects the buy button
 * to a callback that takes no arguments.
 */
package infront.clubapp.playerdetails.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell

import infront.clubapp.playerdetails.R
import infront.clubapp.playerdetails.databinding.PlayerDetailsBuyJerseyListItemBinding

internal class PlayerDetailsJerseyCell(
    val url: String,
    private val buyClickListener: () -> Unit
) : Cell<String>(
    R.layout.player_details_buy_jersey_list_item.toString(),
    url,
    R.layout.player_details_buy_jersey_list_item
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        // A new listener is set on each bind and replaces whatever a recycled row held.
        PlayerDetailsBuyJerseyListItemBinding.bind(holder.itemView).buy.setOnClickListener { buyClickListener.invoke() }
    }
}
