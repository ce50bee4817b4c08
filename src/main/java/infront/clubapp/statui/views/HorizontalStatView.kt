/*
 * Arranges an inflated title, progress bar and value label in a vertical LinearLayout, styled once
 * from XML attributes. statValue pushes the label and the progress fraction into the children. In
 * the layout editor a sample value is assigned so that the preview shows a filled bar.
 */
package infront.clubapp.statui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.galvimex.kotlin.extensions.spToPx
import infront.clubapp.statui.R
import infront.clubapp.statui.databinding.StatMatchcenterHorizontalViewBinding
import infront.clubapp.statui.models.StatValue

class HorizontalStatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = StatMatchcenterHorizontalViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The setter does not run for this initial value, so the children keep their layout defaults
     * until the first assignment.
     */
    var statValue : StatValue = StatValue("", 0f, false)
        set(value) {
            field = value
            binding.progress.progress = value.progress
            binding.value.text = value.valueLabel
        }
    init {
        orientation = VERTICAL
        if (attrs != null) {
            handleAttrs(attrs)
        }

        // This runs after handleAttrs, so the preview sample appears in the attribute-styled
        // views.
        if (isInEditMode) {
            statValue = StatValue("55", 0.5f, false)
        }
    }

    private fun handleAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalStatView)
        binding.title.text = typedArray.getString(R.styleable.HorizontalStatView_statTitle)
        binding.progress.progressColor =
            typedArray.getColor(R.styleable.HorizontalStatView_statProgressColor, Color.RED)
        binding.progress.progressbackgroundColor =
            typedArray.getColor(R.styleable.HorizontalStatView_statProgressBackgroundColor, Color.BLACK)
        binding.title.isAllCaps = typedArray.getBoolean(R.styleable.HorizontalStatView_statAllCaps, false)

        // Reassigning the layout params, rather than only mutating them, makes the bar request a
        // new layout with the changed width.
        val useMatchParent = typedArray.getBoolean(R.styleable.HorizontalStatView_progressMatchParent, false)
        if (useMatchParent) {
            //when using match parent we need to set value explicitly
            binding.progress.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }.also { params ->
                binding.progress.layoutParams = params
            }
        }

        // The explicit title size below is applied after this appearance, so it overrides the
        // appearance's size. The 12sp fallback is unused because that branch needs the attribute
        // to be present.
        val titleTextAppearanceId = typedArray.getResourceId(R.styleable.HorizontalStatView_statTitleTextAppearance, 0)
        if (titleTextAppearanceId != 0) {
            TextViewCompat.setTextAppearance(binding.title, titleTextAppearanceId)
        }

        if (typedArray.hasValue(R.styleable.HorizontalStatView_statTitleTextSize)) {
            val titleTextSize = typedArray.getDimension(R.styleable.HorizontalStatView_statTitleTextSize, spToPx(12, context))
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        }

        val valueTextAppearanceId = typedArray.getResourceId(R.styleable.HorizontalStatView_statValueTextAppearance, 0)
        if (valueTextAppearanceId != 0) {
            TextViewCompat.setTextAppearance(binding.value, valueTextAppearanceId)
        }

        typedArray.recycle()
    }
}
