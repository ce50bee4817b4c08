/*
 * Builds the default composite adapter for Cell items by handing BaseCompositeAdapter a diff
 * config. Unless a caller passes its own config, that config compares cells with CellItemCallback.
 */
package com.galvimex.components.adapter.recycler

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.diffutil.CellItemCallback

/**
 * Main composite adapter
 *
 * @property config allows to provide custom config(callback, executor) for DiffUtils
 */
open class CompositeAdapter(config: AsyncDifferConfig<Cell<*>> = getDefaultCellAsyncDifferConfig()
) : BaseCompositeAdapter<Cell<*>>(config) {
    companion object {
        /**
         * JvmStatic lets Java callers reach this on the class. No executors are set on the
         * builder, so AsyncDifferConfig falls back to its own defaults.
         */
        @JvmStatic
        fun <DATA: Cell<*>> getDefaultCellAsyncDifferConfig(callback: DiffUtil.ItemCallback<DATA> = CellItemCallback()): AsyncDifferConfig<DATA> =
            AsyncDifferConfig.Builder(callback).build()
    }
}
