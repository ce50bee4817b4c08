/*
 * Draws a ring-shaped progress indicator: a full background circle, a progress arc over it, and
 * two small gaps cut through the ring at the start and the end of the arc. Attributes set the
 * colors, stroke thickness, start angle and gap size at construction. onSizeChanged then derives
 * the arc bounds and the gap rectangle, and onDraw rotates the canvas to place them. Setting
 * progress, a fraction where 1 is a full turn, triggers a redraw.
 */
package infront.clubapp.statui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.galvimex.kotlin.extensions.dpToPx
import infront.clubapp.statui.R

class CircularStatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val progressPaint: Paint = Paint()
    private val backgroundPaint: Paint = Paint()
    private val dividerPaint: Paint = Paint()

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

    private var thickness: Float = 0f
    private var startAngle: Int = 0
    private var dividerSize: Float = 0f

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    init {
        progressPaint.style = Paint.Style.STROKE
        progressPaint.isAntiAlias = true

        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.isAntiAlias = true

        dividerPaint.isAntiAlias = true
        // CLEAR erases pixels instead of painting them, so drawing dividerRect with this paint
        // cuts a gap through the ring, and the paint's color has no visible effect.
        dividerPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        if (attrs != null) {
            handleAttrs(attrs)
        }
    }

    private fun handleAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularStatView)
        // A hardware layer gives the view its own buffer, so the CLEAR gaps erase only this view's
        // ring and not whatever lies behind it.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        try {
            progressColor = typedArray.getColor(R.styleable.CircularStatView_csProgressColor, Color.BLACK)
            progressbackgroundColor = typedArray.getColor(R.styleable.CircularStatView_csBackgroundColor, Color.GRAY)
            dividerPaint.color = typedArray.getColor(R.styleable.CircularStatView_csBackgroundColor, Color.BLUE)
            thickness = typedArray.getDimension(R.styleable.CircularStatView_csProgressThickness, dpToPx(10, context))
            // Android arcs measure 0° at three o'clock, so subtracting 90 makes 0 mean twelve
            // o'clock. An attribute value of 90 yields 0, and the ring then starts at the right.
            startAngle = typedArray.getInteger(R.styleable.CircularStatView_csStartAngle, 0) - 90 //make top the default
            dividerSize = typedArray.getDimension(R.styleable.CircularStatView_csDividerSize, dpToPx(5, context))
            progressPaint.strokeWidth = thickness
            backgroundPaint.strokeWidth = thickness
        } finally {
            typedArray.recycle()
        }
    }

    private val rect: RectF = RectF()
    private val dividerRect: RectF = RectF()
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The rect is inset by half the stroke so the stroke stays inside the view. For a 100x100
        // view with thickness 10 and dividerSize 5, rect spans 5..95 on both axes. dividerRect
        // spans x 80..100 and y 47.5..52.5, which is a thin bar across the full stroke width at
        // the ring's 0° point.
        val padding = thickness / 2
        rect.left = 0f + padding
        rect.top = 0f + padding
        rect.right = width - padding
        rect.bottom = height - padding
        dividerRect.top = (rect.bottom + rect.top - dividerSize) / 2
        dividerRect.bottom = (rect.bottom + rect.top + dividerSize) / 2
        dividerRect.right = rect.right + padding
        dividerRect.left = dividerRect.right - 2 * thickness
    }

    override fun onDraw(canvas: Canvas) {
        // Rotate the entire canvas so 0 starts at the top
        canvas.rotate(startAngle.toFloat(), (rect.right + rect.left) / 2, (rect.bottom + rect.top) / 2)
        canvas.drawArc(rect, 0f, 360f, false, backgroundPaint)
        // The sweep is progress times 360, so 0.25 gives a 90° arc from the rotated start.
        canvas.drawArc(rect, 0f, progress * 360, false, progressPaint)
        // draw from right of view
        canvas.drawRect(dividerRect, dividerPaint)
        // save canvas
        canvas.save()
        // rotate to the end of the progress
        canvas.rotate(progress * 360f, (rect.right + rect.left) / 2, (rect.bottom + rect.top) / 2)
        // draw the rect
        canvas.drawRect(dividerRect, dividerPaint)
        // undo rotate
        canvas.restore()
    }
}
