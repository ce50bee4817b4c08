/*
 * Describes one team's row in a standings table: its rank, matches played, points, won, drawn and
 * lost counts, goals for and against, and position change.
 */
package com.galvimex.domainmodels.soccer.standing

import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import java.io.Serializable

data class SoccerStandingsEntity(
    val rank: Int,
    val team: SoccerTeamEntity,
    val matchesPlayed: Int,
    val points: Int,
    val matchesWon: Int,
    val matchesDrawn: Int,
    val matchesLost: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val goalDifference: String?,
    val evolution: StandingsEvolutionEntity,
    val roundId: String?
) : Serializable
