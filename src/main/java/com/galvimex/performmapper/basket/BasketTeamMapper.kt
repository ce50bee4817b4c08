/*
 * Turns a match-info team into a basketball team entity, returning null for a null team and an
 * empty string for a missing id.
 */
package com.galvimex.performmapper.basket

import com.galvimex.domainmodels.basket.BasketTeamEntity
import com.galvimex.perform.soccer.MatchInfo

class BasketTeamMapper {
    fun mapTeam(team: MatchInfo.Team?): BasketTeamEntity? {
        team ?: return null
        return BasketTeamEntity(
            team.id ?: "",
            null,
            team.name,
            team.shortName,
            team.code
        )
    }
}
