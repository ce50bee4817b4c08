/*
 * Defines a list row showing an error with a retry control. Each bind reuses the view binding
 * cached in the view tag, or creates and caches it, then points the retry click at the callback
 * given to the constructor.
 */
package com.galvimex.coreui.pagination.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.R
import com.galvimex.coreui.databinding.CommonErrorListItemBinding

class ErrorCell(private val onRetryListener: () -> Unit) :
    Cell<Unit>(ITEM_ID, Unit, R.layout.common_error_list_item) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The binding is cached in the view tag so it is created only once per view
        val binding = itemView.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)
                as CommonErrorListItemBinding?
            ?: CommonErrorListItemBinding.bind(itemView).also {
                itemView.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
            }
        with(binding) {
            // The listener is set again on every bind, so a recycled view always calls this cell's
            // callback.
            errorRetry.setOnClickListener { onRetryListener.invoke() }
        }
    }

    companion object {
        /**
         * Every ErrorCell instance passes this same id to Cell.
         */
        private const val ITEM_ID = "error_cell_id"
    }
}
