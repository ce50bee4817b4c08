/*
 * Builds the soccer match mappers by hand and wires their dependencies. Every create call returns
 * a new instance. createMatchMapper builds a fresh team, time, common and details mapper, and the
 * details mapper gets its own MatchCommonMapper, so the match mapper and its details mapper never
 * share one. The object keeps no state of its own.
 */
package com.galvimex.performmapper.utils

import com.galvimex.performmapper.common.MatchCommonMapper
import com.galvimex.performmapper.soccer.SoccerMatchDetailMapper
import com.galvimex.performmapper.soccer.SoccerMatchMapper
import com.galvimex.performmapper.soccer.SoccerMatchTeamMapper
import com.galvimex.performmapper.soccer.SoccerMatchTimeMapper

object SoccerMapperFactory {

    fun createTeamMapper(): SoccerMatchTeamMapper {
        return SoccerMatchTeamMapper()
    }

    fun createTimeMapper(): SoccerMatchTimeMapper {
        return SoccerMatchTimeMapper()
    }

    fun createCommonMapper(): MatchCommonMapper {
        return MatchCommonMapper()
    }

    fun createMatchMapper(): SoccerMatchMapper {
        return SoccerMatchMapper(
            teamMapper = createTeamMapper(),
            timeMapper = createTimeMapper(),
            matchCommonMapper = createCommonMapper(),
            matchDetailsMapper = createMatchDetailsMapper()
        )
    }

    fun createMatchDetailsMapper(): SoccerMatchDetailMapper {
        return SoccerMatchDetailMapper(matchCommonMapper = createCommonMapper())
    }

}
