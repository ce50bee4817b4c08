/*
 * Adjusts PagerSnapHelper's snap target at the ends of a LinearLayoutManager list. It returns the
 * first child when position 0 is fully visible and the last child when the final item is.
 */
package infront.clubapp.mediaui.views

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class MediaSnapHelper : PagerSnapHelper() {

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            val firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            // This is checked before the end, so a list showing every item at once snaps to the
            // first child.
            if (firstItemPosition == 0) {
                return layoutManager.getChildAt(0)
            }
            val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            val itemsCount = layoutManager.itemCount

            if (lastItemPosition == itemsCount - 1) {
                return layoutManager.getChildAt(layoutManager.childCount - 1)
            }
        }
        return super.findSnapView(layoutManager)
    }
}
