/*
 * Shows a standings table card in a list. Its id comes from the data and its decoration is
 * optional. Each bind fills the round header, the table, the title and the competition name from
 * the standings object, and routes taps on one dedicated click view to a callback with no
 * arguments.
 */
package infront.clubapp.home.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration

import infront.clubapp.home.R
import infront.clubapp.home.databinding.HomeStandingsListItemBinding
import infront.clubapp.home.models.HomeStandingsUI

class HomeStandingsCell(
    data: HomeStandingsUI,
    decoration: ItemDecoration<out Cell<*>>? = null,
    private val clickListener: () -> Unit
) : Cell<HomeStandingsUI>(
    id = data.id,
    layoutId = R.layout.home_standings_list_item,
    data = data,
    decoration = decoration
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is created on first bind and kept in the view tag, so recycled views reuse
        // it.
        val tag = itemView.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            HomeStandingsListItemBinding.bind(itemView).also {
                itemView.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as HomeStandingsListItemBinding
        }
        binding.standingsHeaderView.round = data.standings.roundName
        // The standings view is given the whole standings object, while the header only gets the
        // round name.
        binding.standingsView.setData(data.standings)
        binding.title.text = data.standings.title
        binding.competitionName.text = data.standings.compName
        // The listener is set again on every bind, which replaces the one left by the view's
        // earlier cell. The tap goes to clickListener and is not routed through the base Cell's
        // click handling.
        binding.clickView.setOnClickListener { clickListener() }
    }
}
