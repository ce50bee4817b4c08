package com.galvimex.performmapper.amfoot

import com.galvimex.domainmodels.amfoot.AmFootMatchDetailsEntity
import com.galvimex.domainmodels.amfoot.AmFootMatchEntity
import com.galvimex.domainmodels.amfoot.AmFootVenueEntity
import com.galvimex.domainmodels.utils.hasScore
import com.galvimex.perform.amfoot.AmFootMatch
import com.galvimex.perform.soccer.MatchDetails
import com.galvimex.performmapper.common.MatchCommonMapper
import com.galvimex.performmapper.utils.parseDateAndTime

class AmFootMatchMapper(
    private val teamMapper: AmFootTeamMapper,
    private val matchCommonMapper: MatchCommonMapper
) {

    fun mapMatch(match: AmFootMatch): AmFootMatchEntity? {
        val venue = match.matchInfo?.venue?.let {
            AmFootVenueEntity(
                id = it.id ?: "",
                name = it.shortName,
                attendance = match.liveData?.matchDetails?.matchDetailsExtra?.attendance?.toIntOrNull()
            )
        }
        val matchStatus = matchCommonMapper.mapMatchStatus(match.liveData?.matchDetails?.matchStatus)
        return AmFootMatchEntity(
            id = match.matchInfo?.id ?: "",
            homeTeam = teamMapper.mapTeam(match.matchInfo?.homeTeam) ?: return null,
            awayTeam = teamMapper.mapTeam(match.matchInfo?.awayTeam) ?: return null,
            week = match.matchInfo?.intWeek ?: 0,
            startDateUTC = parseDateAndTime(
                match.matchInfo?.date ?: "",
                match.matchInfo?.time ?: "00:00:00Z"
            ) ?: return null,
            matchStatus = matchStatus,
            score = if (hasScore(matchStatus)) {
                matchCommonMapper.mapMatchScore(match.liveData?.matchDetails?.scores?.total)
            } else {
                null
            },
            venue = venue,
            details = mapMatchDetails(match.liveData?.matchDetails),
            competition = matchCommonMapper.mapCompetition(match.competition),
            highlight = null
        )
    }

    private fun mapMatchDetails(matchDetails: MatchDetails?): AmFootMatchDetailsEntity? = matchDetails?.let {
        AmFootMatchDetailsEntity(
            matchTimeMin = it.matchTimeMin,
            matchTimeSec = it.matchTimeSec,
            q1 = matchCommonMapper.mapMatchScore(it.scores?.q1),
            q2 = matchCommonMapper.mapMatchScore(it.scores?.q2),
            q3 = matchCommonMapper.mapMatchScore(it.scores?.q3),
            q4 = matchCommonMapper.mapMatchScore(it.scores?.q4),
            goals = null,
            ot = it.scores?.ot?.mapNotNull { score ->
                matchCommonMapper.mapMatchScore(score)
            },
            subst = null,
            bench = null
        )
    }
}
