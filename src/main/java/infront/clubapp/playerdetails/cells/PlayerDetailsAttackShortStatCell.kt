/*
 * Shows a compact panel of attack statistics for PlayerDetailsAttackStatUI as a recycler cell.
 * Styling and labels that never change are applied once, when the view holder is created. After
 * that, onBind writes only the five values for each position. Both phases reach the views through
 * a binding made fresh from the item view on each access.
 */
package infront.clubapp.playerdetails.cells

import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import infront.clubapp.playerdetails.R
import infront.clubapp.playerdetails.databinding.PlayerDetailsAttackShortStatListItemBinding
import infront.clubapp.playerdetails.models.PlayerDetailsAttackStatUI

internal class PlayerDetailsAttackShortStatCell(
    data: PlayerDetailsAttackStatUI,
    decoration: ItemDecoration<Cell<*>>
) : Cell<PlayerDetailsAttackStatUI>(
    R.layout.player_details_attack_short_stat_list_item.toString(),
    data,
    R.layout.player_details_attack_short_stat_list_item,
    decoration
) {

    /**
     * Runs once per holder, after the superclass has made it. Because it touches only styles and
     * the fixed label, recycled holders keep these settings and onBind does not need to repeat
     * them.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = super.onCreateViewHolder(inflater, parent, viewType).apply {
        itemView.binding.run {
            shots.run {
                // The shots stat is a compound view with its own value and description text views,
                // unlike the four stats set through statValue.
                TextViewCompat.setTextAppearance(
                    value,
                    R.style.TextAppearance_PlayerDetails_TextView_Stat_XLarge
                )
                TextViewCompat.setTextAppearance(
                    description,
                    R.style.TextAppearance_PlayerDetails_TextView_Stat_Description
                )
                // Set after the appearance calls, because a text appearance that carries a size
                // would overwrite a size set before it.
                description.setTextSize(COMPLEX_UNIT_SP, 14f)
                description.setText(R.string.squad_details_shots)
            }
        }
    }

    /**
     * Only shots writes into an inner value text view; the other four stats take their strings
     * through statValue.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = holder.binding.run {
        accuracy.statValue = data.shotAccuracy
        blocked.statValue = data.shotsBlocked
        offTarget.statValue = data.shotsOffTarget
        onTarget.statValue = data.shotsOnTarget
        shots.value.text = data.shots
    }
}

/**
 * Binds anew on each call. The holder extension below delegates here, so creation and binding
 * share one lookup path.
 */
private val View.binding: PlayerDetailsAttackShortStatListItemBinding
    get() = PlayerDetailsAttackShortStatListItemBinding.bind(this)

private val RecyclerView.ViewHolder.binding: PlayerDetailsAttackShortStatListItemBinding
    get() = itemView.binding
