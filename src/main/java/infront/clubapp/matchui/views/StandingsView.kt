/*
 * Shows standings as a vertical list, creating one linear layout manager and composite adapter up
 * front; setData maps each standings entry to a StandingsCell and submits them.
 */
package infront.clubapp.matchui.views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.CompositeAdapter

import infront.clubapp.matchui.cells.StandingsCell
import infront.clubapp.matchui.models.StandingsUI

class StandingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val recyclerAdapter: CompositeAdapter =
        CompositeAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = recyclerAdapter
    }

    fun setData(value: StandingsUI?, initialIndex: Int?= null) {
        recyclerAdapter.submitList(
            value?.standings?.map {
                StandingsCell(
                    it
                )
            }
        ) {
            // Scrolls inside the submitList callback; initialIndex 3 puts the fourth row at the
            // top edge with no offset, and a null initialIndex skips the scroll.
            initialIndex?.let {
                (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(it, 0)
            }
        }
    }

}
