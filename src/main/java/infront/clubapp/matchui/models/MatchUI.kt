/*
 * Holds display-ready values for one match, pairing preformatted strings and visibility flags with
 * the raw status entity, from which the two derived flags are read on each access.
 */
package infront.clubapp.matchui.models

import com.galvimex.domainmodels.soccer.MatchStatusEntity
import infront.clubapp.shared.domain.models.soccer.MatchCenterInitialTab

data class MatchUI(
    val matchId: String,
    val homeTeamLogoUrl: String?,
    val awayTeamLogoUrl: String?,
    val teams: String?,
    val round: String?,
    val matchDate: String?,
    val scoreHome: String,
    val scoreAway: String,
    val penaltyScore: String?,
    val showPenaltyScore: Boolean,
    val status: MatchStatusEntity,
    val isScore: Boolean,
    val daysLeft: String?,
    val isLiveLabel: Boolean,
    val liveText: String,
    val hasTicketUrl: Boolean,
    val isCompVisible: Boolean,
    val compName: String?,
    val buyTicketsUrl: String?,
    val hasMatchCenter: Boolean,
    val matchCenterInitialTab: MatchCenterInitialTab?,
) {
    /**
     * Computed on every read rather than stored, so a copy() with a different status changes it
     * too.
     */
    val isAbandoned: Boolean
        get() = status == MatchStatusEntity.ABANDONED

    /**
     * Same approach as isAbandoned, comparing against POSTPONED.
     */
    val isPostponed: Boolean
        get() = status == MatchStatusEntity.POSTPONED
}
