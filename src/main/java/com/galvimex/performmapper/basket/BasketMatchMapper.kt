/*
 * Builds a basketball match entity from a provider match, along with a details block holding the
 * clock, quarter and overtime scores, team stats and lineups. mapMatch first resolves the teams,
 * status, total score and date, and returns null if a team or the date is missing. The details
 * path never fails the match; it only yields null pieces. Stats and lineups both read the lineup
 * list by position, treating index 0 as home and index 1 as away. Every stat is parsed from text
 * with toIntOrNull, so a non-numeric value drops that stat.
 */
package com.galvimex.performmapper.basket

import com.galvimex.domainmodels.basket.BasketCommonStatsEntity
import com.galvimex.domainmodels.basket.BasketGoalsStatsEntity
import com.galvimex.domainmodels.basket.BasketMatchDetailsEntity
import com.galvimex.domainmodels.basket.BasketMatchEntity
import com.galvimex.domainmodels.basket.BasketMatchLineupEntity
import com.galvimex.domainmodels.basket.BasketMatchStatsEntity
import com.galvimex.domainmodels.basket.BasketMatchTeamLineupEntity
import com.galvimex.domainmodels.basket.BasketPlayerLineupEntity
import com.galvimex.domainmodels.basket.BasketTeamGoalsStatsEntity
import com.galvimex.domainmodels.basket.BasketVenueEntity
import com.galvimex.domainmodels.utils.hasScore
import com.galvimex.perform.basketball.BasketballMatch
import com.galvimex.perform.soccer.LiveData
import com.galvimex.perform.soccer.TeamLineUp
import com.galvimex.perform.soccer.TeamStatType
import com.galvimex.performmapper.common.MatchCommonMapper
import com.galvimex.performmapper.utils.parseDateAndTime

class BasketMatchMapper(private val teamMapper: BasketTeamMapper, private val matchCommonMapper: MatchCommonMapper) {

    fun mapMatch(match: BasketballMatch): BasketMatchEntity? {
        // Attendance is parsed from text, so a non-numeric value leaves it null instead of
        // failing.
        val venueEntity = match.matchInfo?.venue?.let {
            BasketVenueEntity(
                    it.id ?: "",
                    it.shortName,
                    match.liveData?.matchDetails?.matchDetailsExtra?.attendance?.toIntOrNull(),
                    null
            )
        }

        // The match cannot be built without both teams, so either one missing returns null at
        // once.
        val homeTeam = teamMapper.mapTeam(match.matchInfo?.getHomeTeam()) ?: return null
        val awayTeam = teamMapper.mapTeam(match.matchInfo?.getAwayTeam()) ?: return null
        val totalScore = match.liveData?.matchDetails?.scores?.total
        val status = matchCommonMapper.mapMatchStatus(match.liveData?.matchDetails?.matchStatus)
        // The total score is kept only when the status has a score, while the quarter scores in
        // details are mapped whatever the status.
        val total = if (status.hasScore()) matchCommonMapper.mapMatchScore(totalScore) else null
        // A missing date is passed as empty, and a null parse result drops the whole match.
        val matchDate = parseDateAndTime(match.matchInfo?.date ?: "", match.matchInfo?.time) ?: return null
        // A null details result still lets the match be returned.
        val matchDetailsEntity = mapMatchDetails(match.liveData)
        return BasketMatchEntity(
                matchId = match.matchInfo?.id ?: "",
                homeTeam = homeTeam,
                awayTeam = awayTeam,
                dateInMillis = matchDate,
                matchStatus = status,
                score = total,
                competition = matchCommonMapper.mapCompetition(match.competition),
                venue = venueEntity,
                details = matchDetailsEntity
        )
    }

    private fun mapMatchDetails(liveData: LiveData?): BasketMatchDetailsEntity? {
        // Without matchDetails there is no details entity at all, even if lineups are present.
        val matchDetails = liveData?.matchDetails ?: return null
        // A null overtime list stays null rather than empty, and overtime scores that map to null
        // are dropped from the list.
        return BasketMatchDetailsEntity(
                matchDetails.matchTimeMin,
                matchDetails.matchTimeSec,
                matchCommonMapper.mapMatchScore(matchDetails.scores?.q1),
                matchCommonMapper.mapMatchScore(matchDetails.scores?.q2),
                matchCommonMapper.mapMatchScore(matchDetails.scores?.q3),
                matchCommonMapper.mapMatchScore(matchDetails.scores?.q4),
                matchDetails.scores?.ot?.mapNotNull { score -> matchCommonMapper.mapMatchScore(score) },
                mapMatchStats(liveData.lineUps),
                mapLineup(liveData.lineUps),
                null
        )
    }

    private fun mapMatchStats(lineups: List<TeamLineUp>?): BasketMatchStatsEntity? {
        // At least two lineups are needed; with only one there are no stats, and any lineups past
        // the second are ignored.
        val homeTeamLineUp = lineups?.firstOrNull() ?: return null
        val awayTeamLineUp = lineups.getOrNull(1) ?: return null
        // Each field is resolved on its own, so one missing stat nulls only that field.
        return BasketMatchStatsEntity(
                fieldGoals = mapGoalStats(homeTeamLineUp, awayTeamLineUp, TeamStatType.FIELD_GOALS_MADE, TeamStatType.FIELD_GOALS_ATTEMPTS),
                freeThrows = mapGoalStats(homeTeamLineUp, awayTeamLineUp, TeamStatType.FREE_THROWS_MADE, TeamStatType.FREE_THROWS_ATTEMPTS),
                threePointFieldGoals = mapGoalStats(homeTeamLineUp, awayTeamLineUp, TeamStatType.THREE_POINT_MADE, TeamStatType.THREE_POINT_ATTEMPTS),
                totalRebounds = mapCommonStat(homeTeamLineUp, awayTeamLineUp, TeamStatType.TOTAL_REBOUNDS),
                offensiveRebounds = mapCommonStat(homeTeamLineUp, awayTeamLineUp, TeamStatType.OFFENSIVE_REBOUNDS),
                defensiveRebounds = mapCommonStat(homeTeamLineUp, awayTeamLineUp, TeamStatType.DEFENSIVE_REBOUNDS),
                assists = mapCommonStat(homeTeamLineUp, awayTeamLineUp, TeamStatType.ASSISTS),
                turnovers = mapCommonStat(homeTeamLineUp, awayTeamLineUp, TeamStatType.TURNOVERS),
                steals = mapCommonStat(homeTeamLineUp, awayTeamLineUp, TeamStatType.STEALS),
                blocks = mapCommonStat(homeTeamLineUp, awayTeamLineUp, TeamStatType.BLOCKS),
                personalFouls = mapCommonStat(homeTeamLineUp, awayTeamLineUp, TeamStatType.PERSONAL_FOULS)
        )
    }

    /**
     * Both sides must hold an integer value; for example home "12" with no away value gives null
     * for the whole pair.
     */
    private fun mapCommonStat(homeLineUp: TeamLineUp, awayLineup: TeamLineUp, statKey: TeamStatType): BasketCommonStatsEntity? {
        val homeStats = homeLineUp.findStatsByType(statKey)?.value?.toIntOrNull()
        val awayStats = awayLineup.findStatsByType(statKey)?.value?.toIntOrNull()
        if (homeStats == null || awayStats == null) return null
        return BasketCommonStatsEntity(homeStats, awayStats)
    }

    /**
     * The same all-or-nothing rule applies at the level of made and attempts, for each team.
     */
    private fun mapGoalStats(homeLineUp: TeamLineUp, awayLineup: TeamLineUp, madeKey: TeamStatType, attemptKey: TeamStatType): BasketTeamGoalsStatsEntity? {
        val home = mapGoalStatsValue(homeLineUp, madeKey, attemptKey)
        val away = mapGoalStatsValue(awayLineup, madeKey, attemptKey)
        if (home == null || away == null) return null
        return BasketTeamGoalsStatsEntity(home, away)
    }

    /**
     * Both counts must parse for this team, or the team's goal stats are null and so is the pair
     * in mapGoalStats.
     */
    private fun mapGoalStatsValue(lineup: TeamLineUp, madeKey: TeamStatType, attemptKey: TeamStatType): BasketGoalsStatsEntity? {
        val made = lineup.findStatsByType(madeKey)?.value?.toIntOrNull()
        val attempts = lineup.findStatsByType(attemptKey)?.value?.toIntOrNull()
        // Percentage is a fraction, not a percent: 5 made of 10 attempts gives 0.5. Zero attempts
        // leave it null.
        if (made == null || attempts == null) return null
        return BasketGoalsStatsEntity(
                made = made,
                attempts = attempts,
                percentage = if (attempts != 0) made.toFloat() / attempts else null
        )
    }

    private fun mapLineup(lineups: List<TeamLineUp>?): BasketMatchLineupEntity? {
        // The home lineup is the first entry and the away lineup the second; if either is absent
        // the whole lineup is null.
        val homeTeamLineup = lineups?.firstOrNull()?.let { mapTeamLineup(it) } ?: return null
        val awayTeamLineup = lineups.getOrNull(1)?.let { mapTeamLineup(it) } ?: return null
        return BasketMatchLineupEntity(
                homeTeamLineup = homeTeamLineup,
                awayTeamLineup = awayTeamLineup
        )
    }

    /**
     * A null player list gives a team lineup with no players rather than a null lineup.
     */
    private fun mapTeamLineup(lineup: TeamLineUp) = BasketMatchTeamLineupEntity(
            players = lineup.players?.map {
                // A missing player id becomes an empty string, and the shirt number is turned into
                // text.
                BasketPlayerLineupEntity(
                        id = it.playerId ?: "",
                        shirt = it.shirtNumber?.toString(),
                        firstName = it.firstName,
                        lastName = it.lastName
                )
            } ?: emptyList()
    )
}
