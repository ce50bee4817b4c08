/*
 * Serializable match context: a required round plus nullable venue, competition, series, score and
 * penaltyScore, the last two reusing ScoreEntity.
 */
package com.galvimex.domainmodels.soccer

import com.galvimex.domainmodels.common.ScoreEntity
import java.io.Serializable

data class SoccerMatchInfoEntity(
    val round: SoccerRoundEntity,
    val venue: SoccerVenueEntity?,
    val competition: SoccerMatchCompetitionEntity?,
    val series: SoccerMatchSeriesEntity?,
    val score: ScoreEntity?,
    val penaltyScore: ScoreEntity?
) : Serializable
