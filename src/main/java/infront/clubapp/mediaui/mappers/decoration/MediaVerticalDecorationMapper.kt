/*
 * Picks a shared spacing decoration for a vertical list item by its index: every item gets 30dp
 * horizontal margins and 10dp gaps, while the first gets a 20dp top margin and the last a 20dp
 * bottom margin.
 */
package infront.clubapp.mediaui.mappers.decoration

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.ItemDecoration
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.utils.ResourceProvider

class MediaVerticalDecorationMapper(rp: ResourceProvider) {

    /**
     * Pixel sizes are converted from dp once, at construction.
     */
    private val firstTopMargin = rp.dpToPx(20f).toInt()
    private val topMargin = rp.dpToPx(10f).toInt()
    private val bottomMargin = rp.dpToPx(10f).toInt()
    private val lastBottomMargin = rp.dpToPx(20f).toInt()
    private val horizontalMargin = rp.dpToPx(30f).toInt()

    private val firstItemDecoration =
        SpaceItemDecoration<Cell<*>>(firstTopMargin, bottomMargin, horizontalMargin, horizontalMargin)
    private val itemDecoration =
        SpaceItemDecoration<Cell<*>>(topMargin, bottomMargin, horizontalMargin, horizontalMargin)
    private val lastItemDecoration =
        SpaceItemDecoration<Cell<*>>(topMargin, lastBottomMargin, horizontalMargin, horizontalMargin)

    fun mapFrom(index: Int, totalSize: Int): ItemDecoration<Cell<*>> {
        // With totalSize 3, index 0 is first, index 1 is middle and index 2 is last; with
        // totalSize 1 the single item takes the first decoration, so its bottom margin stays 10dp.
        return when (index) {
            0 -> firstItemDecoration
            totalSize - 1 -> lastItemDecoration
            else -> itemDecoration
        }
    }
}
