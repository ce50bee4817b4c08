/*
 * Describes one earlier match in compact form: its id, both teams, a date in milliseconds, the
 * score and an optional competition. The generated equals and hashCode cover all six fields.
 */
package com.galvimex.domainmodels.soccer.preview

import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.SoccerMatchCompetitionEntity
import com.galvimex.domainmodels.soccer.SoccerTeamEntity

import java.io.Serializable

data class SoccerSmallMatchEntity(
        val matchId: String,
        val homeTeam: SoccerTeamEntity,
        val awayTeam: SoccerTeamEntity,
        val dateInMillis: Long,
        val score: ScoreEntity,
        val competition: SoccerMatchCompetitionEntity?
) : Serializable
