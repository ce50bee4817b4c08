/*
 * Shows a player's defensive statistics as a recycler cell with six stats, each having a value
 * view and a description view. onCreateViewHolder styles and labels them once per holder. Four
 * headline stats get the extra-large value style, and the two foul stats get a medium one. onBind
 * then writes only the six numbers, through a binding recreated from the item view on each access.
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
import infront.clubapp.playerdetails.databinding.PlayerDetailsDefenceListItemBinding
import infront.clubapp.playerdetails.models.PlayerDetailsDefenceStatUI

internal class PlayerDetailsDefenceCell(
    data: PlayerDetailsDefenceStatUI,
    decoration: ItemDecoration<Cell<*>>
) : Cell<PlayerDetailsDefenceStatUI>(
    R.layout.player_details_defence_list_item.toString(),
    data,
    R.layout.player_details_defence_list_item,
    decoration
) {

    /**
     * The setup here touches only styles and fixed labels, never per-position data, so it survives
     * recycling untouched by onBind.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = super.onCreateViewHolder(inflater, parent, viewType).apply {
        itemView.binding.run {
            listOf(
                ballsRecovered.value,
                tackles.value,
                blocks.value,
                clearances.value
            ).forEach {
                TextViewCompat.setTextAppearance(
                    it,
                    R.style.TextAppearance_PlayerDetails_TextView_Stat_XLarge
                )
            }
            listOf(
                ballsRecovered.description,
                tackles.description,
                blocks.description,
                clearances.description
            ).forEach {
                TextViewCompat.setTextAppearance(
                    it,
                    R.style.TextAppearance_PlayerDetails_TextView_Stat_Description
                )
            }
            // Fouls committed and sustained get the medium value style, smaller than the four
            // headline stats above.
            listOf(
                fouls.value,
                foulsSustained.value
            ).forEach {
                TextViewCompat.setTextAppearance(
                    it,
                    R.style.TextAppearance_PlayerDetails_TextView_Stat_Medium
                )
            }
            listOf(
                fouls.description,
                foulsSustained.description
            ).forEach {
                TextViewCompat.setTextAppearance(
                    it,
                    R.style.TextAppearance_PlayerDetails_TextView_Stat_Description
                )
                // Set after the appearance so that a size in the style cannot override it. Only
                // the two foul descriptions get 14sp; the other four keep the size from their
                // style.
                it.setTextSize(COMPLEX_UNIT_SP, 14f)
            }
            // Each label belongs to a fixed slot in the layout, so setting it once at creation is
            // enough.
            ballsRecovered.description.setText(R.string.squad_details_balls_recovered)
            tackles.description.setText(R.string.squad_details_tackles)
            blocks.description.setText(R.string.squad_details_blocks)
            clearances.description.setText(R.string.squad_details_clearances)
            fouls.description.setText(R.string.squad_details_fouls_commited)
            foulsSustained.description.setText(R.string.squad_details_fouls_sustained)
        }
    }

    /**
     * Data names differ from view names here: ballsRecovery fills ballsRecovered and foulsCommited
     * fills fouls.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = holder.binding.run {
        ballsRecovered.value.text = data.ballsRecovery
        blocks.value.text = data.blocks
        fouls.value.text = data.foulsCommited
        tackles.value.text = data.tackles
        clearances.value.text = data.clearances
        foulsSustained.value.text = data.foulsSustained
    }
}

/**
 * Binds anew on every call, so each onBind looks up the six compound views again.
 */
private val View.binding: PlayerDetailsDefenceListItemBinding
    get() = PlayerDetailsDefenceListItemBinding.bind(this)

private val RecyclerView.ViewHolder.binding: PlayerDetailsDefenceListItemBinding
    get() = itemView.binding
