/*
 * A static title row: both its id and its layout come from menu_title_list_item, so every instance
 * shares one id, and binding does nothing.
 */
package infront.clubapp.menu.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import infront.clubapp.menu.R

class MenuTitleCell : Cell<Unit>(
    id = R.layout.menu_title_list_item.toString(),
    data = Unit,
    layoutId = R.layout.menu_title_list_item
) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
