/*
 * Holds one match's team statistics as home/away pairs, each left null when not supplied, and is
 * Serializable. getRoundedPossession turns the float possession pair into whole percentages that
 * always sum to 100.
 */
package com.galvimex.domainmodels.soccer.details

import java.io.Serializable
import kotlin.math.roundToInt

data class SoccerMatchStatsEntity(
    val shotsOnGoal: SoccerMatchStatsIntValueEntity? = null,
    val possession: SoccerMatchStatsFloatValueEntity? = null,
    val corners: SoccerMatchStatsIntValueEntity? = null,
    val fouls: SoccerMatchStatsIntValueEntity? = null,
    val offsides: SoccerMatchStatsIntValueEntity? = null,
    val yellowCards: SoccerMatchStatsIntValueEntity? = null,
    val redCards: SoccerMatchStatsIntValueEntity? = null,
    val totalPasses: SoccerMatchStatsIntValueEntity? = null,
    val successfulPasses: SoccerMatchStatsIntValueEntity? = null,
    val passAccuracy: SoccerMatchStatsFloatValueEntity? = null,
    val duelsWon: SoccerMatchStatsIntValueEntity? = null,
    val interceptions: SoccerMatchStatsIntValueEntity? = null,
    val shotsBlocked: SoccerMatchStatsIntValueEntity? = null,
    val shotsOffTarget: SoccerMatchStatsIntValueEntity? = null,
    val totalCross: SoccerMatchStatsIntValueEntity? = null,
    val accurateCross: SoccerMatchStatsIntValueEntity? = null,
    val totalTackle: SoccerMatchStatsIntValueEntity? = null,
    val wonTackle: SoccerMatchStatsIntValueEntity? = null,
    val clearance: SoccerMatchStatsIntValueEntity? = null,
    val totalShots: SoccerMatchStatsIntValueEntity? = null
) : Serializable {
    fun getRoundedPossession(): SoccerMatchStatsIntValueEntity? {
        // Returns null when possession is absent; otherwise only homeValue is used and awayValue
        // is ignored.
        return possession?.let {
            // roundToInt rounds halves upward, so 55.5 becomes 56; a NaN homeValue throws
            // IllegalArgumentException.
            val homePossession = it.homeValue.roundToInt()
            // Away is derived as 100 minus home, so home 55.5 gives 56 and 44.
            SoccerMatchStatsIntValueEntity(
                homeValue = homePossession,
                awayValue = 100 - homePossession
            )
        }
    }
}
