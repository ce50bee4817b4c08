/*
 * Draws one row of a standings table from a StandingsItemUi: each assignment of standings restyles
 * the row for its selected state and writes rank, team, counters and logo into the inflated
 * binding.
 */
package infront.clubapp.matchui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.galvimex.coreui.utils.extensions.CachePolicy
import com.galvimex.coreui.utils.extensions.load
import com.galvimex.kotlin.extensions.dpToPx

import infront.clubapp.matchui.R
import infront.clubapp.matchui.databinding.MatchuiStandingsItemViewBinding
import infront.clubapp.matchui.models.StandingsItemUi

@Suppress("MagicNumber")
class StandingsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * updateUI runs on every assignment, null included, and a null item is styled as unselected.
     */
    var standings: StandingsItemUi? = null
        set(value) {
            field = value
            updateUI()
        }

    private val binding: MatchuiStandingsItemViewBinding = MatchuiStandingsItemViewBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        // Adds 4dp above and below each row and keeps any existing horizontal padding.
        setPadding(paddingLeft, 4.dpToPx(context).toInt(), paddingRight, 4.dpToPx(context).toInt())
    }

    private fun updateUI() {
        binding.apply {
            val itemBkg: Int
            val textColorResId: Int
            // Comparing with true makes a null item count as unselected.
            if (standings?.isSelected == true) {
                itemBkg = R.drawable.matchui_standings_item_selected_bkg
                textColorResId = R.color.matchui_standings_selected_text
            } else {
                itemBkg = R.drawable.matchui_standings_item_bkg
                textColorResId = R.color.matchui_standings_item_text
            }

            // This call sets the background of the row view itself rather than a binding child,
            // since apply leaves this view's members in scope.
            setBackgroundResource(itemBkg)

            val textColor = ContextCompat.getColor(context, textColorResId)
            team.setTextColor(textColor)
            lost.setTextColor(textColor)
            won.setTextColor(textColor)
            drawn.setTextColor(textColor)
            played.setTextColor(textColor)
            points.setTextColor(textColor)
            rank.setTextColor(textColor)
            team.text = standings?.teamName?.trim()
            lost.text = standings?.matchesLost.toString()
            won.text = standings?.matchesWon.toString()
            drawn.text = standings?.matchesDrawn.toString()
            played.text = standings?.matchesPlayed.toString()
            points.text = standings?.points.toString()
            rank.text = standings?.rank.toString()
            // The logo loads only when a URL exists, so a row reused without one keeps the image
            // it showed before.
            standings?.teamLogo?.let {
                logo.load(it, placeholder = R.drawable.matchui_standings_placeholder, cachePolicy = CachePolicy.DAY)
            }
        }
    }
}
