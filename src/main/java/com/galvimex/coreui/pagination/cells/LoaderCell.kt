/*
 * Defines a list row showing the loading layout; all instances share one fixed id, and binding
 * does nothing because the data is Unit.
 */
package com.galvimex.coreui.pagination.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.R

class LoaderCell : Cell<Unit>(ITEM_ID, Unit, R.layout.common_loader_list_item) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
    }

    companion object {
        private const val ITEM_ID = "loader_cell_id"
    }
}
