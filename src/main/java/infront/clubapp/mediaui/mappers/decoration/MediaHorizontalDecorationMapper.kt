/*
 * Picks a shared spacing decoration for a horizontal list item by its index: the first gets
 * firstStartMargin and endMargin, the last only lastEndMargin, and any other only endMargin.
 */
package infront.clubapp.mediaui.mappers.decoration

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.utils.ResourceProvider

class MediaHorizontalDecorationMapper(rp: ResourceProvider) {

    private val firstStartMargin = rp.dpToPx(15f).toInt()
    private val lastEndMargin = rp.dpToPx(15f).toInt()
    private val endMargin = rp.dpToPx(8f).toInt()

    private val firstItemDecoration = SpaceItemDecoration<Cell<*>>(0, 0, firstStartMargin, endMargin)
    private val itemDecoration = SpaceItemDecoration<Cell<*>>(0, 0, 0, endMargin)
    private val lastItemDecoration = SpaceItemDecoration<Cell<*>>(0, 0, 0, lastEndMargin)

    fun mapFrom(index: Int, totalSize: Int): ItemDecoration<Cell<*>> {
        // Index 0 is tested first, so in a one-item list that item gets firstItemDecoration, never
        // lastItemDecoration; the three decorations are built once and reused.
        return when (index) {
            0 -> firstItemDecoration
            totalSize - 1 -> lastItemDecoration
            else -> itemDecoration
        }
    }
}
