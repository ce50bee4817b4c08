/*
 * Converts a provider American football match into a domain match entity. Team mapping goes to
 * AmFootTeamMapper, and status, score and competition mapping go to MatchCommonMapper. The match
 * is null when either team or the date cannot be mapped. Other missing fields fall back to empty
 * strings, zero or null.
 */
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

    /**
     * Attendance comes from the extra match-details block and becomes null unless it parses as an
     * Int. The venue is null when the match info has none.
     */
    fun mapMatch(match: AmFootMatch): AmFootMatchEntity? {
        val venue = match.matchInfo?.venue?.let {
            AmFootVenueEntity(
                id = it.id ?: "",
                name = it.shortName,
                attendance = match.liveData?.matchDetails?.matchDetailsExtra?.attendance?.toIntOrNull()
            )
        }
        // The status is computed first because it decides below whether a total score is included.
        val matchStatus = matchCommonMapper.mapMatchStatus(match.liveData?.matchDetails?.matchStatus)
        // The elvis returns inside these arguments abort the whole call with null. A missing time
        // defaults to midnight UTC.
        return AmFootMatchEntity(
            matchId = match.matchInfo?.id ?: "",
            homeTeam = teamMapper.mapTeam(match.matchInfo?.getHomeTeam()) ?: return null,
            awayTeam = teamMapper.mapTeam(match.matchInfo?.getAwayTeam()) ?: return null,
            week = match.matchInfo?.getIntWeek() ?: 0,
            dateInMillis = parseDateAndTime(
                match.matchInfo?.date ?: "",
                match.matchInfo?.time ?: "00:00:00Z"
            ) ?: return null,
            matchStatus = matchStatus,
            score = if (matchStatus.hasScore()) {
                // This is reached only when hasScore is true for the status; otherwise the score
                // stays null even if totals were sent.
                matchCommonMapper.mapMatchScore(match.liveData?.matchDetails?.scores?.total)
            } else {
                null
            },
            venue = venue,
            matchDetails = mapMatchDetails(match.liveData?.matchDetails),
            competition = matchCommonMapper.mapCompetition(match.competition),
            lineup = null
        )
    }

    /**
     * Quarter scores are mapped one by one. Overtime scores drop any entry the common mapper turns
     * into null. Stats, drives and scoring plays are left null.
     */
    private fun mapMatchDetails(matchDetails: MatchDetails?): AmFootMatchDetailsEntity? = matchDetails?.let {
        AmFootMatchDetailsEntity(
            matchTimeMin = it.matchTimeMin,
            matchTimeSec = it.matchTimeSec,
            qt1 = matchCommonMapper.mapMatchScore(it.scores?.q1),
            qt2 = matchCommonMapper.mapMatchScore(it.scores?.q2),
            qt3 = matchCommonMapper.mapMatchScore(it.scores?.q3),
            qt4 = matchCommonMapper.mapMatchScore(it.scores?.q4),
            stats = null,
            otScores = it.scores?.ot?.mapNotNull { score ->
                matchCommonMapper.mapMatchScore(score)
            },
            drives = null,
            scoringPlays = null
        )
    }
}
