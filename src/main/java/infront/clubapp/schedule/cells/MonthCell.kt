/*
 * Wraps a month label as a list cell whose id and data are both that string, so two cells with
 * equal text share an id. Unlike the match cell, it takes a required decoration and no click
 * listener. On bind, it reuses the view binding cached on the view tag, or creates and caches one,
 * and then sets the label text.
 */
package infront.clubapp.schedule.cells

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration

import infront.clubapp.schedule.R
import infront.clubapp.schedule.databinding.ScheduleMonthItemBinding

internal class MonthCell(
    data: String,
    monthDecoration: SpaceItemDecoration<Cell<*>>
) : Cell<String>(
    data,
    data,
    R.layout.schedule_month_item,
    monthDecoration
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // Reuse the binding cached on the view tag, creating it on first bind
        val binding = itemView.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag) as ScheduleMonthItemBinding?
            ?: run {
                val b = ScheduleMonthItemBinding.bind(itemView)
                itemView.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, b)
                b
            }
        binding.month.text = data
    }
}
