/*
 * Gathers a match's clock, quarter and overtime scores, stats, drives and scoring plays into one
 * value; every part except the clock may be null.
 */
package com.galvimex.domainmodels.amfoot

import com.galvimex.domainmodels.amfoot.scoring.AmFootScoringEntity
import com.galvimex.domainmodels.common.ScoreEntity
import java.io.Serializable

data class AmFootMatchDetailsEntity(
    val matchTimeMin: Int,
    val matchTimeSec: Int,
    val qt1: ScoreEntity?,
    val qt2: ScoreEntity?,
    val qt3: ScoreEntity?,
    val qt4: ScoreEntity?,
    val stats: AmFootMatchStatsEntity?,
    val otScores: List<ScoreEntity>?,
    val drives: List<AmFootMatchDriveEntity>?,
    val scoringPlays: List<AmFootPlayByPlayEntity>?,
    val scoringDriveSummary: List<AmFootScoringEntity>? = null
) : Serializable
