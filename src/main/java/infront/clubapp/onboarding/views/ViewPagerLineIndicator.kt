/*
 * Draws a page indicator as a row of rounded bars, one per page, over which an opaque bar grows
 * from the left edge to the end of the selected page. Measured width follows pagesCount, itemWidth
 * and itemPadding, while height comes from the parent's spec. attachToViewPager keeps
 * selectedPosition in step with page selection and pagesCount in step with the pager's adapter,
 * and each setter triggers a redraw.
 */
package infront.clubapp.onboarding.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.getAttrColor
import infront.clubapp.onboarding.R

internal class ViewPagerLineIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Only redraws, since the measured width does not depend on the selection.
     */
    var selectedPosition: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint()
    private val filled = Paint()

    /**
     * Equal values are ignored. Otherwise a new layout is requested, because desiredWidth scales
     * with the count.
     */
    var pagesCount: Int = 1
        set(value) {
            if (field == value) return

            field = value

            invalidate()
            requestLayout()
        }

    /**
     * These dp defaults are replaced in init by the styled attributes, whose fallbacks of 40 and 4
     * are pixels.
     */
    private var itemWidth = dpToPx(53, context)
    private var itemPadding = dpToPx(5, context)

    private var indicatorColor = getAttrColor(context, R.attr.colorPrimary)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ViewPagerLineIndicator).apply {
            itemWidth = getDimension(R.styleable.ViewPagerLineIndicator_itemWidth, 40f)
            itemPadding = getDimension(R.styleable.ViewPagerLineIndicator_itemPadding, 4f)
            // Falls back to the theme's colorPrimary read above.
            indicatorColor = getColor(R.styleable.ViewPagerLineIndicator_indicatorColor, indicatorColor)
        }.also(TypedArray::recycle)

        paint.apply {
            // The track uses the indicator color at alpha 0x33 of 0xFF, while the filled bar uses
            // it fully opaque.
            color = ColorUtils.setAlphaComponent(indicatorColor, 0x33)
            style = Paint.Style.FILL_AND_STROKE
        }

        filled.apply {
            color = indicatorColor
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    /**
     * Bars plus the gaps between them: 3 pages of width 40 with padding 4 give 44 * 3 - 4 = 128.
     * Zero pages would give -4, which is clamped to 0.
     */
    private val desiredWidth: Int
        get() = Math.max(0, ((itemWidth + itemPadding) * pagesCount - itemPadding).toInt())

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

        // AT_MOST caps the desired width, EXACTLY takes the spec, and UNSPECIFIED takes the
        // desired width.
        val width: Int = when (widthSpecMode) {
            MeasureSpec.AT_MOST -> {
                Math.min(desiredWidth, widthSpecSize)
            }
            MeasureSpec.EXACTLY -> {
                widthSpecSize
            }
            else -> desiredWidth
        }

        setMeasuredDimension(width, getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas?) {

        val corner = dpToPx(5, context)

        // Bar i starts at i * (itemWidth + itemPadding), so with 40 and 4, bar 2 spans 88 to 128.
        for (i in 0 until pagesCount) {
            canvas?.drawRoundRect(
                i * (itemWidth + itemPadding),
                0f,
                i * (itemWidth + itemPadding) + itemWidth,
                measuredHeight.toFloat(),
                corner,
                corner,
                paint
            )
        }

        // The filled bar covers every bar up to the selected one and the gaps between them:
        // position 1 gives 40 * 2 + 4 * 1 = 84.
        canvas?.drawRoundRect(
            0f,
            0f,
            itemWidth * (selectedPosition + 1) + itemPadding * selectedPosition,
            measuredHeight.toFloat(),
            corner,
            corner,
            filled
        )
    }

    /**
     * The adapter must already be set. If it is null, no data observer is registered and
     * pagesCount becomes 0.
     */
    fun attachToViewPager(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@ViewPagerLineIndicator.selectedPosition = position
            }
        })

        viewPager.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Every range callback below delegates here, so any change recounts all items.
                this@ViewPagerLineIndicator.pagesCount = viewPager.adapter?.itemCount ?: 0
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                onChanged()

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                onChanged()

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                onChanged()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                onChanged()

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                onChanged()
        })

        pagesCount = viewPager.adapter?.itemCount ?: 0
    }
}
