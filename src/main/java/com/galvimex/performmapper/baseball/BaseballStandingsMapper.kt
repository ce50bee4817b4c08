package com.galvimex.performmapper.baseball

import com.galvimex.domainmodels.baseball.BaseballTeamEntity
import com.galvimex.domainmodels.baseball.standings.BaseballConferenceEntity
import com.galvimex.domainmodels.baseball.standings.BaseballDivisionEntity
import com.galvimex.domainmodels.baseball.standings.BaseballStandingEntity
import com.galvimex.domainmodels.baseball.standings.BaseballStandingsType
import com.galvimex.perform.baseball.Conference
import com.galvimex.perform.baseball.Division
import com.galvimex.perform.baseball.Ranking

class BaseballStandingsMapper {

    /**
     * Missing ranking gives an empty standings list, never null.
     */
    fun mapConference(conference: Conference) = BaseballConferenceEntity(
            id = conference.id.toString(),
            name = conference.title,
            standings = conference.ranking?.map { mapStanding(it, BaseballStandingsType.CONFERENCE) } ?: emptyList()
    )

    /**
     * Division rows are tagged with the CONFERENCE type too, so consumers cannot tell division
     * standings apart by type.
     */
    fun mapDivision(division: Division) = BaseballDivisionEntity(
            id = division.id ?: "",
            name = division.title,
            conferenceId = division.conference,
            standings = division.ranking?.map { mapStanding(it, BaseballStandingsType.CONFERENCE) } ?: emptyList()
    )

    /**
     * originalRank starts equal to rank, so a later reordering of rank keeps the provider's
     * position in originalRank.
     */
    fun mapStanding(item: Ranking, type: BaseballStandingsType) = BaseballStandingEntity(
            rank = item.rank,
            originalRank = item.rank,
            type = type,
            team = BaseballTeamEntity(
                    item.contestantId ?: "",
                    item.contestantName,
                    null,
                    null,
                    null
            ),
            matchPlayed = item.matchesPlayed,
            matchWon = item.matchesWon,
            matchLost = item.matchesLost,
            pointsScored = item.pointsScored,
            pointsConceded = item.pointsConceded,
            gamesBack = item.gamesBack.toFloat(),
            winPercentage = item.winPercentage.toFloat()
    )
}
