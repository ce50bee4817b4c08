/*
 * Binds a formation into a recycler row: the whole lineup goes to the football-field view and its
 * scheme name becomes the caption.
 */
package infront.clubapp.lineups.item.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import infront.clubapp.lineups.R
import infront.clubapp.lineups.databinding.LineupsFieldListItemBinding
import infront.clubapp.lineups.views.FieldLineupUi

/**
 * The identifier is the layout resource number as text, so every field cell has the same
 * identifier whatever its data.
 */
internal class FieldLineupsCell(data: FieldLineupUi): Cell<FieldLineupUi>(R.layout.lineups_field_list_item.toString(), data, R.layout.lineups_field_list_item) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = LineupsFieldListItemBinding.bind(holder.itemView)
        binding.footballField.lineups = data
        binding.formation.text = data.schemeName
    }
}
