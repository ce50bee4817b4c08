/*
 * A compound button view that inflates its binding layout directly into itself. Setting `title`
 * writes the value straight into the bound title text, and null clears it.
 */
package infront.clubapp.mediaui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import infront.clubapp.mediaui.databinding.MediauiMoreButtonBinding

class MoreBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MediauiMoreButtonBinding.inflate(LayoutInflater.from(context), this)

    var title: String? = null
        set(value) {
            field = value
            binding.title.text = field
        }
}
