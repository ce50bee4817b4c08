/*
 * A separator row in the live text list: the string serves as both its id and its data. Binding
 * does nothing because the row has no content that depends on data.
 */
package infront.clubapp.livetext.cells

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import infront.clubapp.livetext.R
import infront.clubapp.livetext.models.LiveTextUI

class LiveTextDividerCell(data: String, decoration: ItemDecoration<Cell<LiveTextUI>>) :
    Cell<String>(data, data, R.layout.live_text_divider_item, decoration) {
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
