/*
 * Turns provider standings groups into conference or division entities, each holding its ranking
 * rows as standings entries tagged with the group type. Both group mappers share mapStanding and
 * skip rows it returns null for. An absent ranking gives an empty list. Numeric strings are parsed
 * with a fallback to zero, so missing or malformed numbers look like real zeros.
 */
package com.galvimex.performmapper.amfoot

import com.galvimex.domainmodels.amfoot.AmFootTeamEntity
import com.galvimex.domainmodels.amfoot.standings.AmFootConferenceEntity
import com.galvimex.domainmodels.amfoot.standings.AmFootDivisionEntity
import com.galvimex.domainmodels.amfoot.standings.AmFootStandingsEntity
import com.galvimex.domainmodels.amfoot.standings.AmFootStandingsType
import com.galvimex.perform.amfoot.standing.AmfootDivision
import com.galvimex.perform.amfoot.standing.AmfootRankingItem

class AmFootStandingMapper {

    fun mapConference(conference: AmfootDivision?): AmFootConferenceEntity? = conference?.let { standing ->
        AmFootConferenceEntity(
            id = standing.id ?: "",
            name = standing.title,
            standings = standing.ranking?.mapNotNull { mapStanding(it, AmFootStandingsType.CONFERENCE) } ?: emptyList()
        )
    }

    fun mapDivision(division: AmfootDivision?): AmFootDivisionEntity? = division?.let { standing ->
        AmFootDivisionEntity(
            id = standing.id ?: "",
            name = standing.title,
            conference = standing.conference,
            standings = standing.ranking?.mapNotNull { mapStanding(it, AmFootStandingsType.DIVISION) } ?: emptyList()
        )
    }

    /**
     * Seed is filled from the same rank value as rank, so the two are always equal. The team
     * carries only the id and name. Ties and points pass through unparsed.
     */
    fun mapStanding(item: AmfootRankingItem?, type: AmFootStandingsType): AmFootStandingsEntity? = item?.let {
        AmFootStandingsEntity(
            rank = mapNullableInt(item.rank),
            seed = mapNullableInt(item.rank),
            rankType = type,
            team = AmFootTeamEntity(
                teamId = item.contestantId ?: "",
                shortName = null,
                name = item.contestantName,
                logoImageUrl = null,
                abbreviation = null,
            ),
            matchesPlayed = mapNullableInt(item.matchesPlayed),
            matchesWon = mapNullableInt(item.matchesWon),
            matchesLost = mapNullableInt(item.matchesLost),
            matchesTied = item.matchesTied,
            pointsScored = item.pointsScored,
            pointsConceded = item.pointsConceded,
            pointsDifference = item.netPoints,
            winPercentage = mapNullableFloat(item.winPercentage)
        )
    }

    /**
     * For example "12" gives 12, while "12.5" or null give 0.
     */
    private fun mapNullableInt(value: String?): Int = value?.toIntOrNull() ?: 0

    private fun mapNullableFloat(value: String?): Float = value?.toFloatOrNull() ?: 0f
}
