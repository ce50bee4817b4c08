/*
 * Converts basketball ranking feed objects into domain standings entities. mapConference and
 * mapDivision each turn one division object into an entity and pass every ranking row through
 * mapStadingsItem, tagging each row CONFERENCE or DIVISION. The class keeps no state, so its
 * methods can be called in any order.
 */
package com.galvimex.performmapper.basket

import com.galvimex.domainmodels.basket.BasketTeamEntity
import com.galvimex.domainmodels.basket.standings.BasketConferenceEntity
import com.galvimex.domainmodels.basket.standings.BasketDivisionEntity
import com.galvimex.domainmodels.basket.standings.BasketStandingsEntity
import com.galvimex.domainmodels.basket.standings.BasketStandingsType
import com.galvimex.perform.basketball.standing.BasketballDivision
import com.galvimex.perform.basketball.standing.BasketballRankingItem

class BasketStandingsMapper {
    /**
     * A null input gives null, a missing id becomes an empty string and a missing ranking list
     * becomes an empty list.
     */
    fun mapConference(conference: BasketballDivision?): BasketConferenceEntity? {
        conference ?: return null
        return BasketConferenceEntity(
            conference.id ?: "",
            conference.title,
            conference.ranking?.map { mapStadingsItem(it, BasketStandingsType.CONFERENCE) } ?: emptyList()
        )
    }

    /**
     * Follows the same null rules as mapConference, and also copies the division's conference
     * value.
     */
    fun mapDivision(division: BasketballDivision?): BasketDivisionEntity? {
        division ?: return null
        return BasketDivisionEntity(
            division.id ?: "",
            division.title,
            division.conference,
            division.ranking?.map { mapStadingsItem(it, BasketStandingsType.DIVISION) } ?: emptyList()
        )
    }

    /**
     * Numeric text that is missing or unparsable becomes 0, so a win count of "12" gives 12 and
     * "n/a" gives 0; only gamesBack stays null in that case. The team is built from the contestant
     * id and club name alone.
     */
    fun mapStadingsItem(item: BasketballRankingItem, type: BasketStandingsType): BasketStandingsEntity {
        return BasketStandingsEntity(
            mapNullableInt(item.rank),
            mapNullableInt(item.rank),
            type,
            BasketTeamEntity(
                item.contestantId ?: "",
                null,
                item.contestantClubName,
                null,
                null
            ),
            mapNullableInt(item.matchesPlayed),
            mapNullableInt(item.matchesWon),
            mapNullableInt(item.matchesLost),
            mapNullableFloat(item.winPercentage),
            mapNullableInt(item.pointsScored),
            mapNullableInt(item.pointsConceded),
            item.gamesBack?.toFloatOrNull()
        )
    }

    private fun mapNullableInt(value: String?): Int {
        return value?.toIntOrNull() ?: 0
    }

    private fun mapNullableFloat(value: String?): Float {
        return value?.toFloatOrNull() ?: 0f
    }
}
