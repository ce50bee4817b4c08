/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which is not served here: an
 * ImageView that zooms with a pinch while it is zoomable; taps reach its click listener.
 */
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private var zoomable = true

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = (scaleX * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            pivotX = detector.focusX
            pivotY = detector.focusY
            // This scales the whole view. PhotoView scales the image inside it through its image
            // matrix.
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    /** Turning zoom off also takes the image back to its unzoomed size. */
    fun setZoomable(zoomable: Boolean) {
        this.zoomable = zoomable
        if (!zoomable) {
            scaleX = MIN_SCALE
            scaleY = MIN_SCALE
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (zoomable) scaleDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 3f
    }
}
