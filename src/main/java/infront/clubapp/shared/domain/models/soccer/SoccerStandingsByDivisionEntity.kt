/*
 * Serializable value holding standings split into home, away and combined total stages.
 */
package infront.clubapp.shared.domain.models.soccer

import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity

import java.io.Serializable

data class SoccerStandingsByDivisionEntity(
    val home: SoccerStandingStageEntity,
    val away: SoccerStandingStageEntity,
    val total: SoccerStandingStageEntity
) : Serializable
