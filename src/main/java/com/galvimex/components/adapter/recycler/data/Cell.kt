/*
 * Defines the base class for one row of a composite list: each cell carries its model, layout,
 * optional decoration and optional click handler, inflates its own holder and binds itself. For
 * diffing, two cells are the same item when both layout and id match, have the same contents when
 * their data is equal, and compare decorations separately. The adapter-facing click lambda wraps
 * the context, holder, position and data into a ClickItem for the caller's listener.
 */
package com.galvimex.components.adapter.recycler.data

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import com.galvimex.components.adapter.recycler.holder.CellViewHolder
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * Cell's base class
 *
 * @param id identity of the cell within its layout, kept as [uniqueId]
 * @property data cell model
 * @property layoutId cell view layout
 */
abstract class Cell<T>(
    id: String,
    val data: T,
    @LayoutRes val layoutId: Int,
    val decoration: ItemDecoration<out Cell<*>>? = null,
    val onClickListener: ((ClickItem<T>) -> Unit)? = null
) {

    val uniqueId: String = id

    companion object {
        const val CELL_DECORATION_PAYLOAD = "CELL_DECORATION"
    }

    /**
     * Does nothing when onClickListener is null; otherwise it passes this cell's data as the item.
     */
    val adapterClickListener: (context: Context, holder: RecyclerView.ViewHolder, position: Int) -> Unit =
        { context, holder, position ->
            onClickListener?.also {
                it(
                    ClickItem(
                        context = context,
                        holder = holder,
                        position = position,
                        item = data
                    )
                )
            }
        }

    open fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    }

    open fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    }

    open fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    }

    /**
     * Inflates layoutId without attaching the view to parent, because RecyclerView attaches it
     * later.
     */
    open fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CellViewHolder(inflater.inflate(layoutId, parent, false))

    /**
     * @return true if binding done
     */
    open fun onBind(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>): Boolean = false

    /**
     * Full bind. The payload overload above returns false by default, reporting that it did no
     * binding.
     */
    abstract fun onBind(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Both checks must match, so the same id under two different layouts counts as two different
     * items, for example id "a" with a header layout and a row layout.
     */
    open fun areItemsTheSame(newItem: Cell<*>) =
        layoutId == newItem.layoutId && uniqueId == newItem.uniqueId

    open fun areContentsTheSame(newItem: Cell<*>) =
        data == newItem.data

    open fun areDecorationsTheSame(newItem: Cell<*>) =
        decoration == newItem.decoration

    open fun getChangePayload(newItem: Cell<*>): Any? =
        null
}
