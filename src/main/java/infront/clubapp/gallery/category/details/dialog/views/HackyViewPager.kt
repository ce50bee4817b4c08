/*
 * Wraps ViewPager so that an IllegalArgumentException thrown while the base class decides on
 * interception is absorbed.
 */
package infront.clubapp.gallery.category.details.dialog.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class HackyViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returning false leaves the gesture with the child view instead of crashing.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            //swallow the exception and don't intercept the touch
            false
        }
    }
}
