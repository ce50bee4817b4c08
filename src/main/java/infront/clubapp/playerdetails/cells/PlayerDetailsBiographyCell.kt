/*
 * Shows a player's biography text as a single recycler cell. onBind reaches the layout through the
 * tag-cached binding defined below.
 */
package infront.clubapp.playerdetails.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import infront.clubapp.playerdetails.R
import infront.clubapp.playerdetails.databinding.PlayerDetailsBiographyListItemBinding
import infront.clubapp.playerdetails.models.PlayerDetailsBiographyUi

/**
 * The decoration is optional and defaults to null. The first argument is the layout id as a
 * string, the same for every instance.
 */
internal class PlayerDetailsBiographyCell(
    data: PlayerDetailsBiographyUi,
    decoration: ItemDecoration<out Cell<*>>? = null
) : Cell<PlayerDetailsBiographyUi>(
    R.layout.player_details_biography_list_item.toString(),
    data,
    R.layout.player_details_biography_list_item,
    decoration
) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = holder.binding.run {
        biography.text = data.biography
    }
}

// The binding is cached in the item view's tag so it is only bound once.
private val RecyclerView.ViewHolder.binding: PlayerDetailsBiographyListItemBinding
    get() = itemView.run {
        // With no tag set, the nullable cast yields null and falls through to bind. A tag of a
        // different binding type under this id would throw ClassCastException.
        getTag(AdapterR.id.composite_adapter_viewbinding_tag) as PlayerDetailsBiographyListItemBinding?
            ?: PlayerDetailsBiographyListItemBinding.bind(this).also {
                setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
    }
