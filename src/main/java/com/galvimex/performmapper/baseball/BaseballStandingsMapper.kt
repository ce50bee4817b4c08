/*
 * Converts provider baseball conference and division rankings into standings entities.
 * mapConference and mapDivision both send every ranking row through mapStanding, tagging it
 * CONFERENCE or DIVISION so each row records which table it belongs to. A missing ranking list
 * gives an empty standings list rather than null. Each standing carries a team entity holding only
 * the contestant id, empty when absent, and the contestant name, with its other fields null.
 */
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
     * The numeric conference id is turned into a string, and its title becomes the name.
     */
    fun mapConference(conference: Conference) = BaseballConferenceEntity(
            id = conference.id.toString(),
            name = conference.title,
            standings = conference.ranking?.map { mapStanding(it, BaseballStandingsType.CONFERENCE) } ?: emptyList()
    )

    /**
     * A null division id becomes an empty string, and the conference value is copied through
     * unchanged.
     */
    fun mapDivision(division: Division) = BaseballDivisionEntity(
            id = division.id ?: "",
            name = division.title,
            conference = division.conference,
            standings = division.ranking?.map { mapStanding(it, BaseballStandingsType.DIVISION) } ?: emptyList()
    )

    /**
     * seed starts equal to rank, so a later reordering of rank keeps the provider's position in
     * seed.
     */
    fun mapStanding(item: Ranking, type: BaseballStandingsType) = BaseballStandingEntity(
            rank = item.rank,
            seed = item.rank,
            rankType = type,
            team = BaseballTeamEntity(
                    item.contestantId ?: "",
                    null,
                    item.contestantName,
                    null,
                    null
            ),
            matchesPlayed = item.matchesPlayed,
            matchesWon = item.matchesWon,
            matchesLost = item.matchesLost,
            pointsScored = item.pointsScored,
            pointsConceded = item.pointsConceded,
            gamesBack = item.gamesBack.toFloat(),
            winPercentage = item.winPercentage.toFloat()
    )
}
