/*
 * Models one baseball match as an immutable Serializable value, reusing the match status type from
 * the soccer package.
 */
package com.galvimex.domainmodels.baseball

import com.galvimex.domainmodels.common.CommonCompetitionEntity
import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import java.io.Serializable

/**
 * Score, venue and competition are nullable; the other fields are not.
 */
data class BaseballMatchEntity(
    val id: String,
    val homeTeam: BaseballTeamEntity,
    val awayTeam: BaseballTeamEntity,
    val date: Long,
    val matchStatus: MatchStatusEntity,
    val score: ScoreEntity?,
    val venue: BaseballVenueEntity?,
    val competition: CommonCompetitionEntity?
) : Serializable
