package com.galvimex.components.adapter.recycler.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets of one cell, asked by [CompositeItemDecoration] with the cell the view shows.
 */
interface ItemDecoration<CELL> {

    /**
     * Fills outRect as RecyclerView.ItemDecoration does. item is the cell at the view's adapter
     * position.
     */
    fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
            item: CELL
    )
}
