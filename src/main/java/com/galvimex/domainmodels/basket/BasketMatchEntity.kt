/*
 * Describes one basketball match: both teams, start time in epoch milliseconds, a status shared
 * with the soccer package, and optional score, venue, competition and details.
 */
package com.galvimex.domainmodels.basket

import com.galvimex.domainmodels.common.CommonCompetitionEntity
import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import java.io.Serializable

/**
 * Only the id, teams, date and status are required, so a match can be built without details.
 */
data class BasketMatchEntity(
        val matchId: String,
        val homeTeam: BasketTeamEntity,
        val awayTeam: BasketTeamEntity,
        val dateInMillis: Long,
        val matchStatus: MatchStatusEntity,
        val score: ScoreEntity?,
        val venue: BasketVenueEntity?,
        val competition: CommonCompetitionEntity?,
        val details: BasketMatchDetailsEntity?
) : Serializable
