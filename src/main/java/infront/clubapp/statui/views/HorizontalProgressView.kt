/*
 * Draws a horizontal progress bar as two filled rectangles: the progress part from the left edge
 * and the background part after it, optionally separated by an undrawn gap of dividerSize pixels.
 * The colors and the gap come from XML attributes, and setting progress triggers a redraw.
 */
package infront.clubapp.statui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import infront.clubapp.statui.R

class HorizontalProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val progressPaint: Paint = Paint()
    private val backgroundPaint: Paint = Paint()

    private var dividerSize: Float = 0f

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    init {
        progressPaint.style = Paint.Style.FILL
        progressPaint.isAntiAlias = true

        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.isAntiAlias = true
        setLayerType(LAYER_TYPE_HARDWARE, null)
        if (attrs != null) {
            handleAttrs(attrs)
        }
    }

    private fun handleAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressView)
        try {
            progressColor = typedArray.getColor(R.styleable.HorizontalProgressView_hsProgressColor, Color.BLACK)
            progressbackgroundColor = typedArray.getColor(R.styleable.HorizontalProgressView_hsBackgroundColor, Color.GRAY)
            // This defaults to 0, which gives a bar with no gap.
            dividerSize = typedArray.getDimension(R.styleable.HorizontalProgressView_hsDividerSize, 0f)
        } finally {
            typedArray.recycle()
        }
    }

    var progressColor: Int
        get() = progressPaint.color
        set(color) {
            progressPaint.color = color
        }

    var progressbackgroundColor: Int
        get() = backgroundPaint.color
        set(color) {
            backgroundPaint.color = color
        }

    override fun onDraw(canvas: Canvas) {
        // The gap is subtracted from the width so that it stays inside the view even at full
        // progress. With width 200, dividerSize 10 and progress 0.5, the progress covers 0..95,
        // 95..105 is left undrawn, and the background covers 105..200. At progress 1 the
        // background rectangle is empty.
        val widthWithoutDivider = width - dividerSize

        // draw row from left to divider position x
        canvas.drawRect(0f, 0f, widthWithoutDivider * progress, bottom.toFloat(), progressPaint)

        // draw row from first position after divider to the end
        canvas.drawRect(widthWithoutDivider * progress + dividerSize, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
    }
}
