/*
 * Turns a provider match team into an American football team entity; a null team gives null, and a
 * missing id becomes empty.
 */
package com.galvimex.performmapper.amfoot

import com.galvimex.domainmodels.amfoot.AmFootTeamEntity
import com.galvimex.perform.soccer.MatchInfo

class AmFootTeamMapper {

    fun mapTeam(team: MatchInfo.Team?) = team?.let {
        AmFootTeamEntity(
                it.id ?: "",
                null,
                it.name,
                it.shortName,
                it.code
        )
    }
}
