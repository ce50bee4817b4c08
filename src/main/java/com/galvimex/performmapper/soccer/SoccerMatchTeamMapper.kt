/*
 * Converts a match-info team into a domain team, returning null for a null team and an empty id
 * when none is given; no logo is ever set.
 */
package com.galvimex.performmapper.soccer

import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.perform.soccer.MatchInfo

class SoccerMatchTeamMapper {

    fun mapSoccerTeam(team: MatchInfo.Team?): SoccerTeamEntity? {
        return team?.let {
            SoccerTeamEntity(
                    teamId = it.id.orEmpty(),
                    logoImageUrl = null,
                    name = it.name,
                    shortName = it.shortName,
                    abbreviation = it.code
            )
        }
    }
}
