/*
 * Renders the player header row: first and last name, shirt number, goals, matches, assists and a
 * photo. Captions that are the same for every player are set once, when the view holder is
 * created. onBind writes only the per-player values from PlayerDetailsHeaderUi, so rebinding a
 * recycled row does not redo the captions. The two steps share one layout, reached through
 * PlayerDetailsHeaderListItemBinding in both places.
 */
package infront.clubapp.playerdetails.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.viewBinding
import com.galvimex.coreui.utils.extensions.CachePolicy
import com.galvimex.coreui.utils.extensions.load

import infront.clubapp.playerdetails.R
import infront.clubapp.playerdetails.databinding.PlayerDetailsHeaderListItemBinding
import infront.clubapp.playerdetails.models.PlayerDetailsHeaderUi

internal class PlayerDetailsHeaderCell(
    data: PlayerDetailsHeaderUi
) : Cell<PlayerDetailsHeaderUi>(
    R.layout.player_details_header_list_item.toString(),
    data,
    R.layout.player_details_header_list_item
) {

    /**
     * Runs after the base Cell inflates the layout. The goals, matches and assists captions come
     * from string resources, using the row's own context.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = super.onCreateViewHolder(inflater, parent, viewType).also {
        it.itemView.viewBinding(PlayerDetailsHeaderListItemBinding::bind).apply {
            goals.description.text =
                it.itemView.context.getString(R.string.squad_details_goals)
            matches.description.text =
                it.itemView.context.getString(R.string.squad_details_matches)
            assists.description.text =
                it.itemView.context.getString(R.string.squad_details_assists)
        }
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.viewBinding(PlayerDetailsHeaderListItemBinding::bind).apply {
            firstName.text = data.firstName
            // An empty name part is hidden with GONE so it takes no space. Each part is checked on
            // its own, and a non-empty value makes its view visible again when a recycled row is
            // rebound.
            firstName.visibility =
                if (data.firstName.isNotEmpty()) View.VISIBLE else View.GONE
            lastName.text = data.lastName
            lastName.visibility =
                if (data.lastName.isNotEmpty()) View.VISIBLE else View.GONE

            shirtNumber.text = data.shirtNumber
            goals.value.text = data.goals
            matches.value.text = data.matchesCount
            assists.value.text = data.assists
            // The photo is loaded from imageUrl with the placeholder drawable passed in.
            // CachePolicy.WEEK is handed to the loader as its caching policy.
            playerLogo.load(
                data.imageUrl,
                R.drawable.player_details_placeholder,
                cachePolicy = CachePolicy.WEEK
            )
        }
    }
}
