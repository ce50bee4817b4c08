/*
 * Shows a title, a progress bar and a value label inflated into a RelativeLayout. Attributes set
 * the title and the bar colors once, and statValue pushes the label and the progress fraction into
 * the children.
 */
package infront.clubapp.statui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import infront.clubapp.statui.R
import infront.clubapp.statui.databinding.StatPlayerHorizontalViewBinding
import infront.clubapp.statui.models.StatValue

class PlayerHorizontalStatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = StatPlayerHorizontalViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This defaults to an empty label and zero progress, but the setter does not run for the
     * initial value, so the children show their layout defaults until the first assignment.
     */
    var statValue : StatValue = StatValue("", 0f)
        set(value) {
            field = value
            binding.progress.progress = value.progress
            binding.value.text = value.valueLabel
        }
    init {
        if (attrs != null) {
            handleAttrs(attrs)
        }
    }

    private fun handleAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlayerHorizontalStatView)
        binding.title.text = typedArray.getString(R.styleable.PlayerHorizontalStatView_statTitle)
        // Without the color attributes the bar is red on black.
        binding.progress.progressColor =
            typedArray.getColor(R.styleable.PlayerHorizontalStatView_statProgressColor, Color.RED)
        binding.progress.progressbackgroundColor =
            typedArray.getColor(R.styleable.PlayerHorizontalStatView_statProgressBackgroundColor, Color.BLACK)
        typedArray.recycle()
    }
}
