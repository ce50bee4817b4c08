/*
 * Binds a goalkeeper statistics row in a recycler list. The cell hands its layout id, also
 * converted to a string, the PlayerDetailsGoalkeeperStatUI data and the decoration to Cell. onBind
 * then copies five ready-made strings into the row's text views.
 */
package infront.clubapp.playerdetails.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import com.galvimex.components.adapter.viewBinding

import infront.clubapp.playerdetails.R
import infront.clubapp.playerdetails.databinding.PlayerDetailsGoalkeeperStatBinding
import infront.clubapp.playerdetails.models.PlayerDetailsGoalkeeperStatUI

internal class PlayerDetailsGoalkeeperStatCell(
    data: PlayerDetailsGoalkeeperStatUI,
    decoration: ItemDecoration<Cell<*>>
) : Cell<PlayerDetailsGoalkeeperStatUI>(
    R.layout.player_details_goalkeeper_stat.toString(),
    data,
    R.layout.player_details_goalkeeper_stat,
    decoration
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        // The binding is resolved from the row view on every bind, so a recycled row is
        // overwritten in full. No formatting happens here: each value is shown exactly as the data
        // holds it.
        holder.itemView.viewBinding(PlayerDetailsGoalkeeperStatBinding::bind).apply {
            punches.text = data.punches
            catches.text = data.catches
            saves.text = data.saves
            goalsConceded.text = data.goalsConceded
            cleanSheets.text = data.cleanSheets
        }
    }
}
