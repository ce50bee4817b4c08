package com.galvimex.components.adapter.recycler.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.BaseCompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * Lets each cell decorate itself: the offsets of a view come from the decoration of the cell at
 * its adapter position. Cells without a decoration, and other adapters, get no offsets.
 */
class CompositeItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * The cast is unchecked: a cell's decoration must accept that same cell.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any other adapter gets no offsets.
        val adapter = parent.adapter as? BaseCompositeAdapter<*> ?: return
        val position = parent.getChildAdapterPosition(view)
        // A removed or not-yet-laid-out view, or a position outside the current list, leaves
        // outRect untouched.
        if (position == RecyclerView.NO_POSITION || position >= adapter.currentList.size) return
        val cell = adapter.currentList[position]
        (cell.decoration as ItemDecoration<Cell<*>>?)?.getItemOffsets(outRect, view, parent, state, cell)
    }
}
