/*
 * Groups a basketball match's game clock, quarter and overtime scores, stats, lineups and
 * play-by-play entries into one serializable value.
 */
package com.galvimex.domainmodels.basket

import com.galvimex.domainmodels.common.ScoreEntity
import java.io.Serializable

/**
 * The clock is stored as separate minute and second integers; every other part is nullable.
 */
data class BasketMatchDetailsEntity(
        val matchTimeMin: Int,
        val matchTimeSec: Int,
        val qt1: ScoreEntity?,
        val qt2: ScoreEntity?,
        val qt3: ScoreEntity?,
        val qt4: ScoreEntity?,
        val otScores: List<ScoreEntity>?,
        val stats: BasketMatchStatsEntity?,
        val lineup: BasketMatchLineupEntity?,
        val playByPlays: List<BasketMatchPlayByPlayEntity>?
) : Serializable
