/*
 * Shows a loading row that switches between a progress bar and a retry text, depending on whether
 * the data says loading is in progress. The layout can be replaced, because views are looked up by
 * id.
 */
package infront.clubapp.home.cells

import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell

import infront.clubapp.home.R
import infront.clubapp.home.models.HomeLoadingUi

class HomeLoadingCell(
    data: HomeLoadingUi,
    @LayoutRes layoutId: Int = R.layout.home_loader_list_item
) : Cell<HomeLoadingUi>(
    id = data.id,
    data = data,
    layoutId = layoutId
) {

    /**
     * Only uniqueId is compared, so the adapter treats two loading cells with the same uniqueId as
     * one item.
     */
    override fun areItemsTheSame(newItem: Cell<*>): Boolean = uniqueId == newItem.uniqueId

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe calls skip a layout that lacks either view, and the two views are always shown
        // in opposite states.
        holder.itemView.findViewById<ContentLoadingProgressBar>(R.id.loaderProgress)?.isVisible = data.isLoading
        holder.itemView.findViewById<TextView>(R.id.errorRetry)?.isVisible = !data.isLoading
    }
}
