package com.galvimex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

/**
 * Wraps a scrollable child placed inside a ViewPager2 that scrolls the same way: while the child
 * can still scroll in the direction of a drag, the outer pager is kept from taking the gesture.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    /** The nearest ViewPager2 above this view, if any. */
    private val parentViewPager: ViewPager2?
        get() {
            var view = parent as? View
            while (view != null && view !is ViewPager2) {
                view = view.parent as? View
            }
            return view as? ViewPager2
        }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // Always returns the frame's own result, so this view never takes the gesture itself. It
        // only steers its parents.
        return super.onInterceptTouchEvent(e)
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Content scrolls against the finger. Dragging left (delta < 0) asks whether the child can
        // scroll by +1.
        val direction = -delta.sign()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            else -> child?.canScrollVertically(direction) ?: false
        }
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val orientation = parentViewPager?.orientation ?: return
        // Nothing to arbitrate when the child can't scroll the pager's way at all.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) return

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Claimed on down, so the pager can't intercept before the drag's direction is known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // A drag across the pager's direction is not the pager's; half the slop there suffices.
            val scaledDx = dx.absoluteValue * if (isHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isHorizontal) 1f else .5f
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // With a horizontal pager, a slop of 16, dx 30 and dy 20: scaledDx is 15 and
                // scaledDy is 20. The drag counts as vertical and is released to the parents.
                if (isHorizontal == (scaledDy > scaledDx)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // For a drag along the pager's direction, the child keeps it only while it can
                    // still scroll that way. At its edge, the pager takes over.
                    parent.requestDisallowInterceptTouchEvent(canChildScroll(orientation, if (isHorizontal) dx else dy))
                }
            }
        }
    }

    private fun Float.sign(): Int = if (this > 0) 1 else if (this < 0) -1 else 0
}
