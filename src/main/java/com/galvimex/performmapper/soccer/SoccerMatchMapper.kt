/*
 * Converts feed soccer match payloads into domain entities: full match entities from a match
 * response, and a preview entity that adds team form and head-to-head records. Team, clock, status
 * and score, and live-detail conversion go to the four injected mappers, while round, venue,
 * competition, tournament and series are built here. Both entry points use the same team, date,
 * round, venue and competition helpers, and both return null whenever either team or the parsed
 * date is missing. The class holds no state beyond its mappers, so its methods can be called in
 * any order.
 */
package com.galvimex.performmapper.soccer

import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchCompetitionEntity
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.SoccerMatchInfoEntity
import com.galvimex.domainmodels.soccer.SoccerMatchSeriesEntity
import com.galvimex.domainmodels.soccer.SoccerMatchTournamentEntity
import com.galvimex.domainmodels.soccer.SoccerRoundEntity
import com.galvimex.domainmodels.soccer.SoccerRoundTypeEntity
import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.SoccerVenueEntity
import com.galvimex.domainmodels.soccer.preview.SoccerMatchPreviewEntity
import com.galvimex.domainmodels.soccer.preview.SoccerSmallMatchEntity
import com.galvimex.domainmodels.soccer.preview.SoccerTeamFormValue
import com.galvimex.domainmodels.soccer.preview.SoccerTeamPreviousResultStatsEntity
import com.galvimex.perform.MatchResponse
import com.galvimex.perform.soccer.Competition
import com.galvimex.perform.soccer.MatchInfo
import com.galvimex.perform.soccer.PreviousMatch
import com.galvimex.perform.soccer.PreviousMatchData
import com.galvimex.perform.soccer.Series
import com.galvimex.perform.soccer.SoccerMatch
import com.galvimex.perform.soccer.TournamentCalendar
import com.galvimex.performmapper.common.MatchCommonMapper
import com.galvimex.performmapper.utils.parseDateAndTime

class SoccerMatchMapper(
        private val teamMapper: SoccerMatchTeamMapper,
        private val timeMapper: SoccerMatchTimeMapper,
        private val matchCommonMapper: MatchCommonMapper,
        private val matchDetailsMapper: SoccerMatchDetailMapper
) {

    /**
     * A null matches list gives an empty list, and matches that mapMatchEntity rejects are
     * dropped, so the result can be shorter than the input.
     */
    fun mapMatchResponse(response: MatchResponse): List<SoccerMatchEntity> {
        return response.matches?.mapNotNull { mapMatchEntity(it) } ?: emptyList()
    }

    /**
     * Returns null rather than a partial entity when the home team, away team or parsed date is
     * absent. Every other missing field falls back to an empty string, null or the delegate
     * mapper's default instead.
     */
    fun mapMatchEntity(soccerMatch: SoccerMatch): SoccerMatchEntity? {
        val home = teamMapper.mapSoccerTeam(soccerMatch.matchInfo?.getHomeTeam()) ?: return null
        val away = teamMapper.mapSoccerTeam(soccerMatch.matchInfo?.getAwayTeam()) ?: return null
        val date = parseMatchDate(soccerMatch) ?: return null
        // The status is computed once and reused for the matchStatus field and the call to
        // mapMatchInfoEntity.
        val status = matchCommonMapper.mapMatchStatus(
                soccerMatch.liveData?.matchDetails?.matchStatus
        )
        return SoccerMatchEntity(
            matchId = soccerMatch.matchInfo?.id.orEmpty(),
            homeTeam = home,
            awayTeam = away,
            dateInMillis = date,
            isTba = soccerMatch.matchInfo?.time.isNullOrEmpty(),
            matchStatus = status,
            matchInfo = mapMatchInfoEntity(soccerMatch, status),
            matchTime = timeMapper.mapFrom(soccerMatch),
            liveData = matchDetailsMapper.mapMatchDetails(soccerMatch)
        )
    }

    /**
     * A missing date is sent as an empty string and the time as-is, possibly null. A null result
     * is what makes every caller drop the match.
     */
    private fun parseMatchDate(match: SoccerMatch): Long? {
        return parseDateAndTime(
            match.matchInfo?.date.orEmpty(),
            match.matchInfo?.time
        )
    }

    private fun mapMatchInfoEntity(
            soccerMatch: SoccerMatch,
            matchStatus: MatchStatusEntity
    ): SoccerMatchInfoEntity {
        val matchInfo = soccerMatch.matchInfo
        // The total score is preferred. The full-time score is used only when there is no total.
        // The penalty score is passed alongside and also reported on its own in penaltyScore.
        return SoccerMatchInfoEntity(
                round = mapMatchRound(soccerMatch.matchInfo),
                venue = mapVenue(soccerMatch),
                competition =
                mapCompetition(matchInfo?.competition, matchInfo?.tournamentCalendar),
                series = mapSeries(matchInfo?.series),
                score = matchCommonMapper.mapMatchScore(
                        soccerMatch.liveData?.matchDetails?.scores?.total
                                ?: soccerMatch.liveData?.matchDetails?.scores?.ft,
                        soccerMatch.liveData?.matchDetails?.scores?.pen
                ),
                penaltyScore = matchCommonMapper.mapMatchScore(
                        soccerMatch.liveData?.matchDetails?.scores?.pen
                )
        )
    }

    /**
     * The round id and name come from the stage, and the number comes from getIntWeek. The type is
     * fixed at UNKNOWN. A null matchInfo gives an empty id and null name and number.
     */
    private fun mapMatchRound(matchInfo: MatchInfo?): SoccerRoundEntity {
        return SoccerRoundEntity(
            roundId = matchInfo?.stage?.id.orEmpty(),
            roundName = matchInfo?.stage?.name,
            roundNumber = matchInfo?.getIntWeek(),
            roundType = SoccerRoundTypeEntity.UNKNOWN
        )
    }

    /**
     * GPS, capacity and city are always null. A non-numeric attendance string becomes null
     * rather than failing.
     */
    private fun mapVenue(match: SoccerMatch): SoccerVenueEntity {
        val venue = match.matchInfo?.venue
        return SoccerVenueEntity(
                id = venue?.id.orEmpty(),
                name = venue?.longName,
                shortName = venue?.shortName,
                cityName = null,
                capacity = null,
                attendance = match.liveData?.matchDetails?.matchDetailsExtra?.attendance?.toIntOrNull(),
                gps = null
        )
    }

    /**
     * Accepts a null match and returns null for it, and applies the same team and date checks as
     * mapMatchEntity. The competition is mapped without a tournament calendar, so its tournament
     * is always null in previews.
     */
    fun mapMatchPreview(match: SoccerMatch?): SoccerMatchPreviewEntity? {
        match ?: return null
        val home = teamMapper.mapSoccerTeam(match.matchInfo?.getHomeTeam()) ?: return null
        val away = teamMapper.mapSoccerTeam(match.matchInfo?.getAwayTeam()) ?: return null
        val date = parseMatchDate(match) ?: return null
        return SoccerMatchPreviewEntity(
                id = match.matchInfo?.id.toString(),
                homeTeam = home,
                awayTeam = away,
                dateInMillis = date,
                competition = mapCompetition(match.matchInfo?.competition, null),
                round = mapMatchRound(match.matchInfo),
                venue = mapVenue(match),
                homeTeamForm = mapFormText(match.homeFormAnyComp?.lastSix),
                awayTeamForm = mapFormText(match.awayFormAnyComp?.lastSix),
                currentCompetitionPreviousResult = mapPreviousResults(match.previousMeetings),
                allCompetitionsPreviousResult = mapPreviousResults(match.previousMeetingsAnyComp),
                currentCompetitionPreviousMatches = mapSmallMatchEntity(match.previousMeetings),
                anyCompetitionPreviousMatches = mapSmallMatchEntity(match.previousMeetingsAnyComp)
        )
    }

    /**
     * The inner return exits the whole function from inside the let lambda. The outer fallback
     * therefore applies only when previousMatchData itself is null, and a null matches list is
     * handled by the inner fallback.
     */
    private fun mapSmallMatchEntity(previousMatchData: PreviousMatchData?): List<SoccerSmallMatchEntity> {
        return previousMatchData?.let { matchData ->
            return matchData.matches?.mapNotNull { mapPreviousMatch(it) } ?: emptyList()
        } ?: emptyList()
    }

    /**
     * Builds a lightweight match from a head-to-head record and returns null when the contestants
     * block is absent or the date cannot be parsed. Teams get an empty id when theirs is missing
     * and never get a logo.
     */
    private fun mapPreviousMatch(match: PreviousMatch): SoccerSmallMatchEntity? {
        val contestants = match.contentstants ?: return null
        val home = SoccerTeamEntity(
                teamId = contestants.homeContestantId.orEmpty(),
                logoImageUrl = null,
                name = contestants.homeContestantName,
                shortName = contestants.homeContestantShortName,
                abbreviation = contestants.homeContestantCode
        )
        val away = SoccerTeamEntity(
                teamId = contestants.awayContestantId.orEmpty(),
                logoImageUrl = null,
                name = contestants.awayContestantName,
                shortName = contestants.awayContestantShortName,
                abbreviation = contestants.awayContestantCode
        )
        // Only the date string is passed, with a null time. A missing or unparseable date drops
        // this record from the list.
        val date = parseDateAndTime(match.date.orEmpty(), null) ?: return null
        // The competition is rebuilt from the flat fields on the record itself, with no logo and
        // no tournament.
        val competition = SoccerMatchCompetitionEntity(
                id = match.competitionId.orEmpty(),
                name = match.competitionName.orEmpty(),
                abbreviation = match.competitionCode,
                imageLogo = null,
                countryName = match.country,
                tournament = null
        )
        return SoccerSmallMatchEntity(
                matchId = match.id.orEmpty(),
                homeTeam = home,
                awayTeam = away,
                dateInMillis = date,
                score = ScoreEntity(
                        homeScore = contestants.homeScore?.toIntOrNull() ?: 0,
                        awayScore = contestants.awayScore?.toIntOrNull() ?: 0
                ),
                competition = competition
        )
    }

    /**
     * Returns null when the block is absent. Otherwise the win, draw and goal counts are copied as
     * they are, with no check that they add up.
     */
    private fun mapPreviousResults(previousMatchData: PreviousMatchData?): SoccerTeamPreviousResultStatsEntity? {
        return previousMatchData?.let { matchData ->
            SoccerTeamPreviousResultStatsEntity(
                    homeTeamWon = matchData.homeContestantWins,
                    matchesDrawn = matchData.draws,
                    awayTeamWon = matchData.awayContestantWins,
                    homeTeamGoals = matchData.homeContestantGoals,
                    awayTeamGoals = matchData.awayContestantGoals
            )
        }
    }

    /**
     * A null competition gives null even when a tournament is supplied. A missing id or name
     * becomes an empty string, and the logo is always null.
     */
    private fun mapCompetition(competition: Competition?, tournament: TournamentCalendar?): SoccerMatchCompetitionEntity? {
        return competition?.let {
            SoccerMatchCompetitionEntity(
                    id = it.id.orEmpty(),
                    name = it.name.orEmpty(),
                    abbreviation = it.competitionCode,
                    imageLogo = null,
                    countryName = it.country?.name,
                    tournament = mapTournament(tournament)
            )
        }
    }

    /**
     * Returns null for a null calendar. The start and end dates are passed through unparsed.
     */
    private fun mapTournament(tournament: TournamentCalendar?): SoccerMatchTournamentEntity? {
        return tournament?.let {
            SoccerMatchTournamentEntity(
                    id = it.id.orEmpty(),
                    name = it.name.orEmpty(),
                    startDate = it.startDate,
                    endDate = it.endDate
            )
        }
    }

    /**
     * Returns null for a null series. A missing id or name becomes an empty string.
     */
    private fun mapSeries(series: Series?): SoccerMatchSeriesEntity? {
        return series?.let {
            SoccerMatchSeriesEntity(
                    id = it.id.orEmpty(),
                    name = it.name.orEmpty()
            )
        }
    }

    /**
     * Each character maps to one result, in string order, and any other character is skipped, so
     * "WDLxW" gives WIN, DRAW, LOSE, WIN. A null string gives null, while an empty string gives an
     * empty list.
     */
    private fun mapFormText(formText: String?): List<SoccerTeamFormValue>? {
        return formText?.mapNotNull {
            when (it) {
                'W' -> SoccerTeamFormValue.WIN
                'D' -> SoccerTeamFormValue.DRAW
                'L' -> SoccerTeamFormValue.LOSE
                else -> null
            }
        }
    }
}
