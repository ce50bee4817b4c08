/*
 * Holds one row of a standings table for display: the team's rank, identity, logo, matches played,
 * won, drawn and lost, points, evolution and a selection flag.
 */
package infront.clubapp.matchui.models

import com.galvimex.domainmodels.soccer.standing.StandingsEvolutionEntity

data class StandingsItemUi(
    val rank: Int,
    val teamId: String,
    val teamName: String?,
    val teamLogo: String?,
    val matchesPlayed: Int,
    val points: Int,
    val matchesWon: Int,
    val matchesDrawn: Int,
    val matchesLost: Int,
    val evolution: StandingsEvolutionEntity,
    val isSelected: Boolean
)
