package com.galvimex.components.adapter.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.data.Cell

/**
 * Shows cells of any layouts: the view type is the cell's layout, and each cell creates, binds and
 * handles the clicks of its own views. Lists are applied by diff on a background thread.
 */
open class BaseCompositeAdapter<CELL : Cell<*>>(config: AsyncDifferConfig<CELL>) :
    ListAdapter<CELL, RecyclerView.ViewHolder>(config) {

    /**
     * The cell each holder shows now, so attach, detach and recycle reach it after the list moved on.
     */
    private val boundCells = HashMap<RecyclerView.ViewHolder, CELL>()

    /**
     * The layout id doubles as the view type, so cells that share a layout also share holders.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layoutId

    /**
     * The first cell of the layout creates the holder. A click goes to the cell shown at click
     * time; holders of cells without a click listener get none.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type came from a cell of currentList, so a match exists. The cell found here
        // decides the holder, including whether it gets a click listener.
        val cell = currentList.first { it.layoutId == viewType }
        val holder = cell.onCreateViewHolder(LayoutInflater.from(parent.context), parent, viewType)
        if (cell.onClickListener != null) {
            holder.itemView.setOnClickListener { view ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    getItem(position).adapterClickListener(view.context, holder, position)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cell is recorded so attach, detach and recycle later reach the cell this holder
        // shows.
        getItem(position).also { boundCells[holder] = it }.onBind(holder, position)
    }

    /**
     * The cell may bind a partial change itself. A change of decoration alone needs no rebind:
     * the recycler asks for the offsets of a changed item again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val cell = getItem(position)
        boundCells[holder] = cell
        when {
            payloads.isEmpty() -> cell.onBind(holder, position)
            // The cell returns true when it has applied the payloads itself.
            cell.onBind(holder, position, payloads) -> Unit
            payloads.all { it == Cell.CELL_DECORATION_PAYLOAD } -> Unit
            else -> cell.onBind(holder, position)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        boundCells[holder]?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        boundCells[holder]?.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Removing the entry leaves only holders that are currently bound in the map.
        boundCells.remove(holder)?.onViewRecycled(holder)
    }
}
