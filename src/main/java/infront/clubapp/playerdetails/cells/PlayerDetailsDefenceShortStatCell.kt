/*
 * Shows a shortened defence panel for PlayerDetailsDefenceStatUI with four stats: balls recovered,
 * fouls committed, fouls sustained and tackles. onCreateViewHolder gives balls recovered the
 * extra-large value style and a 14sp description. The other three get an extra-medium value style
 * with a 12sp description, and all four labels are set there. onBind fills only the four values;
 * blocks and clearances from the same data are not shown.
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
import infront.clubapp.playerdetails.databinding.PlayerDetailsDefenceShortStatListItemBinding
import infront.clubapp.playerdetails.models.PlayerDetailsDefenceStatUI

internal class PlayerDetailsDefenceShortStatCell(
    data: PlayerDetailsDefenceStatUI,
    decoration: ItemDecoration<Cell<*>>
) : Cell<PlayerDetailsDefenceStatUI>(
    R.layout.player_details_defence_short_stat_list_item.toString(),
    data,
    R.layout.player_details_defence_short_stat_list_item,
    decoration
) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = super.onCreateViewHolder(inflater, parent, viewType).apply {
        itemView.binding.run {
            // Balls recovered is the lead stat, so it alone gets the extra-large value style here.
            ballsRecovered.run {
                TextViewCompat.setTextAppearance(
                    value,
                    R.style.TextAppearance_PlayerDetails_TextView_Stat_XLarge
                )
                TextViewCompat.setTextAppearance(
                    description,
                    R.style.TextAppearance_PlayerDetails_TextView_Stat
                )
                // Applied after setTextAppearance, since an appearance that carries a size would
                // replace a size set earlier.
                description.setTextSize(COMPLEX_UNIT_SP, 14f)
            }
            // The three secondary stats share one treatment, so a stat added to this list gets the
            // same styling.
            listOf(
                fouls,
                foulsSustained,
                tackles
            ).forEach {
                TextViewCompat.setTextAppearance(
                    it.value,
                    R.style.TextAppearance_PlayerDetails_TextView_Stat_XMedium
                )
                TextViewCompat.setTextAppearance(
                    it.description,
                    R.style.TextAppearance_PlayerDetails_TextView_Stat
                )
                // Set to 12sp, smaller than the 14sp used for balls recovered, and placed after
                // the appearance call so that the style cannot reset it.
                it.description.setTextSize(COMPLEX_UNIT_SP, 12f)
            }
            ballsRecovered.description.setText(R.string.squad_details_balls_recovered)
            fouls.description.setText(R.string.squad_details_fouls_commited)
            foulsSustained.description.setText(R.string.squad_details_fouls_sustained)
            tackles.description.setText(R.string.squad_details_tackles)
        }
    }

    /**
     * Only four data fields are read. ballsRecovery fills ballsRecovered and foulsCommited fills
     * fouls.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = holder.binding.run {
        ballsRecovered.value.text = data.ballsRecovery
        fouls.value.text = data.foulsCommited
        foulsSustained.value.text = data.foulsSustained
        tackles.value.text = data.tackles
    }
}

/**
 * Binds again on every access; both onCreateViewHolder and onBind go through this property.
 */
private val View.binding: PlayerDetailsDefenceShortStatListItemBinding
    get() = PlayerDetailsDefenceShortStatListItemBinding.bind(this)

private val RecyclerView.ViewHolder.binding: PlayerDetailsDefenceShortStatListItemBinding
    get() = itemView.binding
