/*
 * Builds a baseball match entity from a provider match, using the team mapper for both sides and
 * the shared common mapper for status, score and competition. A missing home or away team, or a
 * date that does not parse, makes the whole result null. A missing venue or score only leaves that
 * field null. The score is filled only when the mapped status reports that it has one.
 */
package com.galvimex.performmapper.baseball

import com.galvimex.domainmodels.baseball.BaseballMatchEntity
import com.galvimex.domainmodels.baseball.BaseballVenueEntity
import com.galvimex.domainmodels.utils.hasScore
import com.galvimex.perform.soccer.SoccerMatch
import com.galvimex.performmapper.common.MatchCommonMapper
import com.galvimex.performmapper.utils.parseDateAndTime

class BaseballMatchMapper(private val matchCommonMapper: MatchCommonMapper,
                          private val teamMapper: BaseballTeamMapper) {

    fun mapMatch(match: SoccerMatch): BaseballMatchEntity? {
        // The venue keeps only an id, empty when absent, and the provider's short name.
        val venueEntity = match.matchInfo?.venue?.let {
            BaseballVenueEntity(
                    id = it.id ?: "",
                    name = it.shortName
            )
        }
        // Both teams are required; the elvis return stops the mapping before anything else is
        // built.
        val homeTeam = teamMapper.mapTeam(match.matchInfo?.getHomeTeam()) ?: return null
        val awayTeam = teamMapper.mapTeam(match.matchInfo?.getAwayTeam()) ?: return null
        val matchScoresEntity = match.liveData?.matchDetails?.scores?.total
        val matchStatusEntity = matchCommonMapper.mapMatchStatus(match.liveData?.matchDetails?.matchStatus)
        // The date is parsed inside this constructor call, so a null parse result returns null
        // from the method before any entity exists; a missing date string is passed as empty.
        return BaseballMatchEntity(
                id = match.matchInfo?.id ?: "",
                homeTeam = homeTeam,
                awayTeam = awayTeam,
                date = parseDateAndTime(match.matchInfo?.date ?: "", match.matchInfo?.time) ?: return null,
                matchStatus = matchStatusEntity,
                score = if (matchStatusEntity.hasScore()) matchCommonMapper.mapMatchScore(matchScoresEntity) else null,
                competition = matchCommonMapper.mapCompetition(match.competition),
                venue = venueEntity
        )
    }
}
