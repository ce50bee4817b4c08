/*
 * Renders one match as a card: setting match pushes its fields into an inflated binding and
 * decides which of score, countdown, live label and status link are visible and in which colour.
 * Tapping the status link opens the match ticket URL through a WebUtils taken from Koin. Apart
 * from the last match, the view keeps no state, and each non-null assignment redraws every widget,
 * so one card can be reused for different matches.
 */
package infront.clubapp.matchui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.galvimex.coreui.utils.extensions.CachePolicy
import com.galvimex.coreui.utils.extensions.load
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.kotlin.extensions.getColorInt

import infront.clubapp.matchui.R
import infront.clubapp.matchui.databinding.MatchuiScheduleMatchViewBinding
import infront.clubapp.matchui.models.MatchUI
import infront.clubapp.shared.utils.WebUtils

import org.koin.core.KoinComponent
import org.koin.core.inject

@Suppress("MagicNumber")
class ScheduleMatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Assigning null leaves the previous match on screen, because updateUI runs only for a
     * non-null value.
     */
    var match: MatchUI? = null
        set(value) {
            field = value
            value?.let { updateUI(it) }
        }

    /**
     * The layout is inflated with this view as its parent, so its widgets become children of this
     * ConstraintLayout.
     */
    private val binding: MatchuiScheduleMatchViewBinding = MatchuiScheduleMatchViewBinding.inflate(LayoutInflater.from(context), this)

    private val webUtils by inject<WebUtils>()

    private fun updateUI(match: MatchUI) {
        binding.champDay.text = match.round
        binding.date.text = match.matchDate
        // The score shows only for a scored match that is neither postponed nor abandoned.
        // Otherwise the countdown takes its place, but it stays INVISIBLE (keeping its space) for
        // postponed or abandoned matches. For example, isScore true with isPostponed true hides
        // both the score and the countdown.
        if (match.isScore && !match.isPostponed && !match.isAbandoned) {
            binding.homeScore.visibility = View.VISIBLE
            binding.awayScore.visibility = View.VISIBLE
            binding.scoreDivider.visibility = View.VISIBLE
            binding.daysLeft.visibility = View.INVISIBLE
            binding.homeScore.text = match.scoreHome
            binding.awayScore.text = match.scoreAway
        } else {
            binding.homeScore.visibility = View.GONE
            binding.awayScore.visibility = View.GONE
            binding.scoreDivider.visibility = View.GONE
            binding.daysLeft.visibility = if (match.isAbandoned || match.isPostponed) View.INVISIBLE else View.VISIBLE
            binding.daysLeft.text = match.daysLeft
        }
        binding.teams.text = match.teams
        val showTicket: Boolean
        val statusText: Int
        val colorId: Int
        // Postponed, abandoned and awarded matches always show the status label, and awarded uses
        // the abandoned colour. Any other status shows the buy-ticket label only when hasTicketUrl
        // is true.
        when (match.status) {
            MatchStatusEntity.POSTPONED -> {
                showTicket = true
                statusText = R.string.schedule_postponed
                colorId = R.color.matchui_schedule_postponed
            }
            MatchStatusEntity.ABANDONED -> {
                showTicket = true
                statusText = R.string.schedule_abandoned
                colorId = R.color.matchui_schedule_abandoned
            }
            MatchStatusEntity.AWARDED -> {
                showTicket = true
                statusText = R.string.schedule_awarded
                colorId = R.color.matchui_schedule_abandoned
            }
            else -> {
                showTicket = match.hasTicketUrl
                statusText = R.string.schedule_buy_ticket
                binding.buyTicket.text = context.getString(R.string.schedule_buy_ticket)
                colorId = R.color.matchui_schedule_buy_ticket
            }
        }
        binding.buyTicket.visibility = if (showTicket) View.VISIBLE else View.GONE
        binding.buyTicketSeparator.visibility = if (showTicket) View.VISIBLE else View.GONE
        binding.buyTicket.text = context.getString(statusText)
        ContextCompat.getColor(context, colorId).also {
            binding.buyTicket.setTextColor(it)
            binding.buyTicketSeparator.setBackgroundColor(it)
        }
        // The tap opens a browser only when hasTicketUrl is true and the URL is non-null, so a
        // shown postponed label without a ticket URL does nothing.
        binding.buyTicket.setOnClickListener {
            if (match.hasTicketUrl) match.buyTicketsUrl?.let { webUtils.openInBrowser(it) }
        }
        binding.competition.visibility = if (match.isCompVisible) View.VISIBLE else View.GONE
        binding.competition.text = match.compName

        // While live, the live label takes the date's slot and all score texts switch to the live
        // colour.
        val colorLive: Int = if (match.isLiveLabel) {
            binding.liveLabel.visibility = View.VISIBLE
            binding.date.visibility = View.INVISIBLE
            R.color.matchui_schedule_score_live
        } else {
            binding.liveLabel.visibility = View.GONE
            binding.date.visibility = View.VISIBLE
            R.color.matchui_schedule_score
        }.let { context.getColorInt(it) }
        binding.liveLabel.setTextColor(colorLive)
        binding.liveLabel.text = match.liveText
        binding.homeScore.setTextColor(colorLive)
        binding.awayScore.setTextColor(colorLive)
        binding.scoreDivider.setTextColor(colorLive)

        // Both logos use the same placeholder drawable and CachePolicy.DAY, and a null URL is
        // swapped for a string before loading.
        binding.homeTeamLogo.load(match.homeTeamLogoUrl ?: "", R.drawable.matchui_schedule_team_placeholder, CachePolicy.DAY)
        binding.awayTeamLogo.load(match.awayTeamLogoUrl ?: "", R.drawable.matchui_schedule_team_placeholder, CachePolicy.DAY)

        binding.penalty.text = match.penaltyScore
        binding.penalty.visibility = if (match.showPenaltyScore) View.VISIBLE else View.GONE
    }
}
