/*
 * Header row of a standings table whose team-column title follows round: a null or empty round
 * shows the standings_team_name string, and any other value shows the round itself.
 */
package infront.clubapp.matchui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import infront.clubapp.matchui.R
import infront.clubapp.matchui.databinding.MatchuiStandingsHeaderViewBinding

class StandingsHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as its parent.
     */
    private val binding: MatchuiStandingsHeaderViewBinding =
        MatchuiStandingsHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    var round: String? = null
        set(value) {
            field = value
            binding.team.text = if (field.isNullOrEmpty()) context?.getString(R.string.standings_team_name) else round
        }
}
