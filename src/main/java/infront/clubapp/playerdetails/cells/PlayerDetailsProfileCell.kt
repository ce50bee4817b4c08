/*
 * Renders the player profile row with four labelled facts: position, country, birth and height.
 * Work is split by lifetime. Icons and captions are the same for every player, so they are set
 * once in onCreateViewHolder. onBind writes only the four values from PlayerDetailsProfileUi. Both
 * steps reach the same layout through PlayerDetailsProfileListItemBinding.
 */
package infront.clubapp.playerdetails.cells

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import com.galvimex.components.adapter.viewBinding

import infront.clubapp.playerdetails.R
import infront.clubapp.playerdetails.databinding.PlayerDetailsProfileListItemBinding
import infront.clubapp.playerdetails.models.PlayerDetailsProfileUi

/**
 * Here the decoration is optional and defaults to null. Its type uses out, so a decoration built
 * for any Cell subtype is accepted.
 */
internal class PlayerDetailsProfileCell(
    data: PlayerDetailsProfileUi,
    decoration: ItemDecoration<out Cell<*>>? = null
) : Cell<PlayerDetailsProfileUi>(
    R.layout.player_details_profile_list_item.toString(),
    data,
    R.layout.player_details_profile_list_item,
    decoration
) {

    /**
     * Runs once per created holder, after the base Cell inflates the layout. A recycled row keeps
     * these icons and captions, so onBind does not set them again.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = super.onCreateViewHolder(inflater, parent, viewType).also {
        it.itemView.viewBinding(PlayerDetailsProfileListItemBinding::bind).apply {
            position.image.setImageResource(R.drawable.player_details_position)
            country.image.setImageResource(R.drawable.player_details_country)
            birth.image.setImageResource(R.drawable.player_details_birth)
            height.image.setImageResource(R.drawable.player_details_height)

            // Captions are read through the parent's context, which is available when the holder
            // is created.
            position.description.text = parent.context.getString(R.string.squad_details_position)
            country.description.text = parent.context.getString(R.string.squad_details_country)
            birth.description.text = parent.context.getString(R.string.squad_details_birth)
            height.description.text = parent.context.getString(R.string.squad_details_height)
        }
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.viewBinding(PlayerDetailsProfileListItemBinding::bind).apply {
            // this.position means the binding's position view; a plain position would be onBind's
            // Int parameter.
            this.position.value.text = data.position
            birth.value.text = data.birth
            country.value.text = data.country
            height.value.text = data.height
        }
    }
}
