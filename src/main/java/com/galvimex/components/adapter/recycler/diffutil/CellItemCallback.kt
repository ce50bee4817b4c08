/*
 * Lets DiffUtil compare cells by passing identity, content and decoration checks to the cells
 * themselves, and marks changes that touch only decorations with a fixed payload.
 */
package com.galvimex.components.adapter.recycler.diffutil

import androidx.recyclerview.widget.DiffUtil

import com.galvimex.components.adapter.recycler.data.Cell

open class CellItemCallback<CELL : Cell<*>> : DiffUtil.ItemCallback<CELL>() {

    override fun areItemsTheSame(oldItem: CELL, newItem: CELL): Boolean =
            oldItem.areItemsTheSame(newItem)

    override fun areContentsTheSame(oldItem: CELL, newItem: CELL): Boolean =
            oldItem.areContentsTheSame(newItem) && oldItem.areDecorationsTheSame(newItem)

    override fun getChangePayload(oldItem: CELL, newItem: CELL): Any? {
        val payload = oldItem.getChangePayload(newItem)
        // DiffUtil asks for a payload only when contents compared unequal, so a null cell payload
        // with equal contents means only decorations differ, and the marker lets binding tell that
        // case apart.
        return if (payload == null && oldItem.areContentsTheSame(newItem)) {
            CELL_DECORATION
        } else {
            payload
        }
    }

    private companion object {
        const val CELL_DECORATION = "CELL_DECORATION"
    }
}
