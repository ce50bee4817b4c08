/*
 * Custom layout that shows a standings tab's title and competition name. Assigning standingTitle
 * stores the model and at once writes both strings into the inflated binding.
 */
package infront.clubapp.standings.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import infront.clubapp.standings.databinding.StandingsTabViewBinding
import infront.clubapp.standings.models.TitleModel

class TitleView : ConstraintLayout {

    /**
     * Inflating with this view as parent attaches the tab layout's children while the view is
     * being built.
     */
    private val binding = StandingsTabViewBinding.inflate(LayoutInflater.from(context), this)

    var standingTitle: TitleModel? = null
        set(value) {
            field = value
            updateUI()
        }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A null model or a null compName sets the matching text to null, which clears it.
     */
    private fun updateUI() {
        binding.apply {
            title.text = standingTitle?.title
            champName.text = standingTitle?.compName
        }
    }
}
