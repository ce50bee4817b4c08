/*
 * Produces a display name for a competition round. A fixed set of exact English round names map to
 * localized strings, and anything else, including a missing name, falls back to the matchday label
 * plus the round number.
 */
package infront.clubapp.matchui.mappers

import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.domainmodels.soccer.SoccerRoundEntity
import infront.clubapp.matchui.R

class MatchRoundMapper(private val rp: ResourceProvider) {

    fun mapRoundName(round: SoccerRoundEntity): String {
        // A missing number becomes 0, so a round with no usable name and no number shows the
        // matchday label followed by 0.
        val roundNumber = round.roundNumber ?: 0
        val generatedName = "${rp.getString(R.string.schedule_matchday)} $roundNumber"
        return round.roundName?.let {
            // Matching is exact and case-sensitive, so "Final" maps to its own string but "final"
            // falls back to the generated name.
            when (it) {
                "Group Stage" -> rp.getString(R.string.schedule_group_stage)
                "3rd Round" -> rp.getString(R.string.schedule_third_round)
                "4th Round" -> rp.getString(R.string.schedule_fourth_round)
                "8th Finals" -> rp.getString(R.string.schedule_stage_round_16)
                "Quarter-finals" -> rp.getString(R.string.schedule_quarter_final)
                "Semi-finals" -> rp.getString(R.string.schedule_semi_final)
                "Final" -> rp.getString(R.string.schedule_final)
                else -> generatedName
            }
        } ?: generatedName
    }
}
