/*
 * Shows a player's attack statistics as one recycler cell. onBind copies each field of
 * PlayerDetailsAttackStatUI into the matching view of the inflated layout. It reaches those views
 * through a binding that is made anew from the item view on every access, with no caching.
 */
package infront.clubapp.playerdetails.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import infront.clubapp.playerdetails.R
import infront.clubapp.playerdetails.databinding.PlayerDetailsAttackStatListItemBinding
import infront.clubapp.playerdetails.models.PlayerDetailsAttackStatUI

/**
 * The first argument is the layout resource id turned into a string, so every instance passes the
 * same value whatever its data.
 */
internal class PlayerDetailsAttackCell(
    data: PlayerDetailsAttackStatUI,
    decoration: ItemDecoration<Cell<*>>
) : Cell<PlayerDetailsAttackStatUI>(
    R.layout.player_details_attack_stat_list_item.toString(),
    data,
    R.layout.player_details_attack_stat_list_item,
    decoration
) {

    /**
     * Plain fields take the raw text, while the stat views are given their statValue.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = holder.binding.run {
        goals.text = data.goals
        shots.text = data.shots
        rightFoot.text = data.rightFootGoals
        leftFoot.text = data.leftFootGoals
        head.text = data.headGoals
        accuracy.statValue = data.shotAccuracy
        shotsOnTarget.statValue = data.shotsOnTarget
        shotsOffTarget.statValue = data.shotsOffTarget
        shotsBlocked.statValue = data.shotsBlocked
        goalsFromBox.statValue = data.goalsFromBox
        goalsOutsideBox.statValue = data.goalsOutBox
    }
}

/**
 * Calls bind on every access, so each onBind looks up the child views again; nothing is stored in
 * the view's tag here.
 */
private val RecyclerView.ViewHolder.binding: PlayerDetailsAttackStatListItemBinding
    get() = PlayerDetailsAttackStatListItemBinding.bind(itemView)
