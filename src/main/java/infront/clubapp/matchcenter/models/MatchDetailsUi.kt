/*
 * Carries one match's display values: text scores, team names and logos, status, venue, round,
 * goal lists for each side, and flags for visibility, live play and penalties.
 */
package infront.clubapp.matchcenter.models

import infront.clubapp.matchui.models.PlayerGoalUI

/**
 * As a data class, two instances with equal fields compare as equal.
 */
data class MatchDetailsUi(
    val matchId: String,
    val homeTeamScore: String,
    val awayTeamScore: String,
    val homeTeamLogo: String,
    val awayTeamLogo: String,
    val homeTeamName: String,
    val awayTeamName: String,
    val matchStatus: String,
    val venueName: String,
    val roundName: String,
    val extraInfo: String,
    val isExtraInfoVisible: Boolean,
    val isMatchStatusVisible: Boolean,
    val homeGoals: List<PlayerGoalUI>,
    val awayGoals: List<PlayerGoalUI>,
    val isLive: Boolean,
    val penaltyScore: String,
    val hasPenalty: Boolean
)
