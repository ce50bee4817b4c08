/*
 * Combines a title, a value label and a circular progress bar inflated from a layout, and styles
 * them from XML attributes once, at construction. After that, callers push data through statValue,
 * whose setter copies the label and the progress fraction into the child views.
 */
package infront.clubapp.statui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.widget.TextViewCompat
import com.galvimex.kotlin.extensions.spToPx
import infront.clubapp.statui.R
import infront.clubapp.statui.databinding.StatCircularInfoViewBinding
import infront.clubapp.statui.models.StatValue

class CircularStatInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * This is declared before the init block so that the children exist when handleAttrs styles
     * them, because Kotlin runs initializers and init blocks in declaration order.
     */
    private val binding = StatCircularInfoViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigning null clears the label and resets the bar to 0. The setter does not run for the
     * initial null, so the children keep their layout defaults until the first assignment.
     */
    var statValue : StatValue? = null
            set(value) {
                field = value
                binding.value.text = value?.valueLabel
                binding.progressBar.progress = value?.progress ?: 0f
            }

    init {
        if (attrs != null) {
            handleAttrs(attrs)
        }
    }

    private fun handleAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularStatInfoView)
        val title = typedArray.getString(R.styleable.CircularStatInfoView_statTitle)
        binding.title.text = title
        // A missing or empty title is set to GONE, so it takes no space in the layout.
        binding.title.visibility = if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE

        val titleTextAppearanceId = typedArray.getResourceId(R.styleable.CircularStatInfoView_statTitleTextAppearance, 0)
        if (titleTextAppearanceId != 0) {
            TextViewCompat.setTextAppearance(binding.title, titleTextAppearanceId)
        }

        // The text appearance is applied first, so an explicit size set here overrides the
        // appearance's size. The 12sp fallback is never used, because this branch runs only when
        // the attribute is present.
        if (typedArray.hasValue(R.styleable.CircularStatInfoView_statTitleTextSize)) {
            val titleTextSize = typedArray.getDimension(R.styleable.CircularStatInfoView_statTitleTextSize, spToPx(12, context))
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        }

        val valueTextAppearanceId = typedArray.getResourceId(R.styleable.CircularStatInfoView_statValueTextAppearance, 0)
        if (valueTextAppearanceId != 0) {
            TextViewCompat.setTextAppearance(binding.value, valueTextAppearanceId)
        }

        if (typedArray.hasValue(R.styleable.CircularStatInfoView_statValueTextSize)) {
            val valueTextSize = typedArray.getDimension(R.styleable.CircularStatInfoView_statValueTextSize, spToPx(25, context))
            binding.value.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize)
        }

        // Without these attributes the ring is red on black.
        binding.progressBar.progressColor = typedArray.getColor(R.styleable.CircularStatInfoView_statProgressColor, Color.RED)
        binding.progressBar.progressbackgroundColor = typedArray.getColor(R.styleable.CircularStatInfoView_statProgressBackgroundColor, Color.BLACK)

        // This is set after both text appearances, so one color here overrides theirs on the title
        // and the value alike.
        if (typedArray.hasValue(R.styleable.CircularStatInfoView_statTextColor)) {
            val textColor = typedArray.getColor(R.styleable.CircularStatInfoView_statTextColor, Color.BLACK)
            binding.title.setTextColor(textColor)
            binding.value.setTextColor(textColor)
        }
        typedArray.recycle()
    }
}
