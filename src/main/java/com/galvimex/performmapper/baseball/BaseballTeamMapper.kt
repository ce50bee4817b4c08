/*
 * Turns a provider match team into a baseball team entity; a null team gives null, and a missing
 * id becomes empty.
 */
package com.galvimex.performmapper.baseball

import com.galvimex.domainmodels.baseball.BaseballTeamEntity
import com.galvimex.perform.soccer.MatchInfo

class BaseballTeamMapper {

    fun mapTeam(team: MatchInfo.Team?) = team?.let {
        BaseballTeamEntity(
                it.id ?: "",
                null,
                it.name,
                it.shortName,
                it.code
        )
    }
}
