/*
 * Gives every item the same fixed offsets on all four sides, taken from the constructor and
 * independent of the item.
 */
package com.galvimex.components.adapter.recycler.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class SpaceItemDecoration<CELL>(
        protected val top: Int = 0,
        protected val bottom: Int = 0,
        protected val start: Int = 0,
        protected val end: Int = 0
) : ItemDecoration<CELL> {

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
            item: CELL
    ) {
        // start is written to the left edge and end to the right edge, whatever the layout
        // direction.
        outRect.left = start
        outRect.top = top
        outRect.right = end
        outRect.bottom = bottom
    }
}
