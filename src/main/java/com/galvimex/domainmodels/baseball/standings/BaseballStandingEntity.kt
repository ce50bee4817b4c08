/*
 * Holds one team's row in a baseball standings table, tagged with the table type it belongs to.
 */
package com.galvimex.domainmodels.baseball.standings

import com.galvimex.domainmodels.baseball.BaseballTeamEntity
import java.io.Serializable

/**
 * gamesBack and winPercentage are stored as given; nothing here computes them from the counts.
 */
data class BaseballStandingEntity(
    val rank: Int,
    val seed: Int,
    val rankType: BaseballStandingsType,
    val team: BaseballTeamEntity,
    val matchesPlayed: Int,
    val matchesWon: Int,
    val matchesLost: Int,
    val pointsScored: Int,
    val pointsConceded: Int,
    val gamesBack: Float,
    val winPercentage: Float
) : Serializable
