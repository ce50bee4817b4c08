/*
 * Turns a standings response into domain standing entities, either as a flat list for one type or
 * as stages holding groups of standings. For the stage path, mapStandingsForStages orders the
 * stages, mapStandingStage keeps only divisions of the requested type, and mapStandingGroup maps
 * each division's ranking. Both paths end in mapStandingsItem for each row. Null collections
 * become empty lists and null ids become empty strings. The class keeps no state, so one instance
 * can serve every call.
 */
package com.galvimex.performmapper.soccer

import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingGroupEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import com.galvimex.domainmodels.soccer.standing.StandingsEvolutionEntity
import com.galvimex.perform.soccer.standing.Standing
import com.galvimex.perform.soccer.standing.StandingResponse
import com.galvimex.performmapper.utils.getDivisionsByType

class SoccerStandingsMapper {
    fun mapStandingResponse(
        response: StandingResponse,
        type: String?
    ): List<SoccerStandingsEntity> {
        // A null standings list gives an empty result, and null rows are dropped because
        // mapStandingsItem returns null for them.
        return response.getStandings(type)?.mapNotNull {
            mapStandingsItem(it)
        } ?: emptyList()
    }

    fun mapStandingsForStages(
        response: StandingResponse,
        type: String?
    ): List<SoccerStandingStageEntity> {
        // Stages are ordered by vertical ascending, and ties are broken by horizontal ascending,
        // so (vertical 1, horizontal 2) comes before (vertical 2, horizontal 0).
        return response.stage?.sortedWith(
            Comparator { stage1, stage2 ->
                if (stage1.vertical == stage2.vertical) {
                    stage1.horizontal.minus(stage2.horizontal)
                } else {
                    stage1.vertical - stage2.vertical
                }
            })?.map { mapStandingStage(it, type) } ?: emptyList()
    }

    fun mapStandingStage(stage: StandingResponse.Stage, type: String?): SoccerStandingStageEntity {
        return SoccerStandingStageEntity(
            stageId = stage.id ?: "",
            stageName = stage.name,
            groups = stage.getDivisionsByType(type)?.map {
                mapStandingGroup(it)
            } ?: emptyList()
        )
    }

    fun mapStandingGroup(division: StandingResponse.Division): SoccerStandingGroupEntity {
        return SoccerStandingGroupEntity(
            groupId = division.groupId ?: "",
            name = division.groupName,
            standings = division.ranking?.mapNotNull { mapStandingsItem(it) } ?: emptyList()
        )
    }

    fun mapStandingsItem(standing: Standing?): SoccerStandingsEntity? {
        // A null row maps to null, which the callers' mapNotNull then removes.
        standing ?: return null

        val soccerTeamEntity = SoccerTeamEntity(
            teamId = standing.contestantId ?: "",
            null,
            name = standing.contestantName,
            shortName = standing.contestantShortName,
            abbreviation = standing.contestantCode,
        )
        // A last rank of zero or below is taken as no previous position, so the evolution is
        // UNKNOWN.
        val evolution = if (standing.lastRank <= 0) {
            StandingsEvolutionEntity.UNKNOWN
        } else {
            // A lower rank number is a better position: rank 3 after last rank 5 gives diff -2,
            // which is UP, and rank 5 after 3 gives +2, which is DOWN.
            val diff = standing.rank - standing.lastRank
            when {
                diff < 0 -> StandingsEvolutionEntity.UP
                diff > 0 -> StandingsEvolutionEntity.DOWN
                else -> StandingsEvolutionEntity.SAME
            }
        }
        return SoccerStandingsEntity(
            rank = standing.rank,
            team = soccerTeamEntity,
            matchesPlayed = standing.matchesPlayed,
            points = standing.points,
            matchesWon = standing.matchesWon,
            matchesDrawn = standing.matchesDrawn,
            matchesLost = standing.matchesLost,
            goalsFor = standing.goalsFor,
            goalsAgainst = standing.goalsAgainst,
            goalDifference = standing.goaldifference,
            evolution = evolution,
            null
        )
    }
}
