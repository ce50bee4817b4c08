/*
 * Converts a raw soccer match feed model into the domain entities used for live match details.
 * mapMatchDetails is the entry point. It passes the score fields to the injected MatchCommonMapper
 * and builds lineups, goals, cards, substitutions, penalty shootout kicks and team stats through
 * the other methods. Any absent feed list becomes an empty list. The player, goal, card,
 * substitute and lineup mappers are public and can be called alone. The class keeps no mutable
 * state, and formationMapper defaults to FormationMapper.create(), so a caller only has to supply
 * the common mapper.
 */
package com.galvimex.performmapper.soccer

import com.galvimex.domainmodels.soccer.details.PlayerPosition
import com.galvimex.domainmodels.soccer.details.SoccerMatchLineupEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchLiveDataEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchPenaltyShotEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchPlayerEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsFloatValueEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsIntValueEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchTeamLineupEntity
import com.galvimex.domainmodels.soccer.details.SoccerTeamOfficialEntity
import com.galvimex.domainmodels.soccer.details.event.CardType
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCardEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventGoalEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventPeriod
import com.galvimex.domainmodels.soccer.details.event.SoccerEventSubstituteEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity
import com.galvimex.domainmodels.soccer.formation.FormationMapper
import com.galvimex.perform.soccer.GoalType
import com.galvimex.perform.soccer.MatchDetails
import com.galvimex.perform.soccer.TeamStatType
import com.galvimex.performmapper.common.MatchCommonMapper

class SoccerMatchDetailMapper(
    private val matchCommonMapper: MatchCommonMapper,
    private val formationMapper: FormationMapper = FormationMapper.create()
) {
    /**
     * A missing playerId becomes an empty id. matchName fills both fullName and knownName.
     */
    fun mapPlayer(player: com.galvimex.perform.soccer.Player): SoccerMatchPlayerEntity {
        // redCards is capped at 1 by minOf. A player with redCard 0 and secondYellow 1 gets 1, and
        // a player with both at 1 sums to 2 but still gets 1. shirt stays null when the feed has
        // no shirt number.
        return SoccerMatchPlayerEntity(
            playerId = player.playerId ?: "",
            shirt = player.shirtNumber?.toString(),
            firstName = player.firstName,
            lastName = player.lastName,
            fullName = player.matchName,
            knownName = player.matchName,
            formationPlace = player.getStatValue("formationPlace"),
            position = mapPlayerPosition(player),
            goals = player.getStatValue("goals"),
            ownGoals = player.getStatValue("ownGoals"),
            assist = player.getStatValue("goalAssist"),
            minutesPlayed = player.getStatValue("minsPlayed"),
            yellowCards = player.getStatValue("yellowCard"),
            redCards = minOf(1, player.getStatValue("redCard") + player.getStatValue("secondYellow"))
        )
    }
    private fun mapPlayerPosition(player: com.galvimex.perform.soccer.Player): PlayerPosition {
        // Starters are classified by position. Bench players use subPosition so they get a
        // playing position, and they map to SUBSTITUTE only when subPosition is SUBSTITUTE too.
        return when (if(player.getPosition() != com.galvimex.perform.soccer.Position.SUBSTITUTE)player.getPosition() else player.getSubPosition()) {
            com.galvimex.perform.soccer.Position.GOALKEEPER -> PlayerPosition.GOALKEEPER
            com.galvimex.perform.soccer.Position.DEFENDER -> PlayerPosition.DEFENDER
            com.galvimex.perform.soccer.Position.MIDFIELDER -> PlayerPosition.MIDFIELDER
            // STRIKER is the only position whose name changes; it maps to FORWARD.
            com.galvimex.perform.soccer.Position.STRIKER -> PlayerPosition.FORWARD
            com.galvimex.perform.soccer.Position.SUBSTITUTE -> PlayerPosition.SUBSTITUTE
            com.galvimex.perform.soccer.Position.ATTACKING_MIDFIELDER -> PlayerPosition.ATTACKING_MIDFIELDER
            // Any position value not listed here falls to UNKNOWN in the else branch.
            com.galvimex.perform.soccer.Position.DEFENSIVE_MIDFIELDER -> PlayerPosition.DEFENSIVE_MIDFIELDER
            else -> PlayerPosition.UNKNOWN
        }
    }

    /**
     * A missing periodId is passed as 0, and mapPeriod turns every id it does not recognise into
     * UNKNOWN.
     */
    fun mapGoal(goal: com.galvimex.perform.soccer.Goal): SoccerEventGoalEntity {
        val period = mapPeriod(goal.periodId ?: 0)
        // timeOfPeriod is the minute at which the period regularly ends on the running match
        // clock, not the length of the period: 45, 90, 105 or 120.
        val timeOfPeriod = when (period) {
            SoccerEventPeriod.FIRST_HALF -> 45
            SoccerEventPeriod.SECOND_HALF -> 90
            SoccerEventPeriod.FIRST_EXTRA_HALF -> 105
            SoccerEventPeriod.SECOND_EXTRA_HALF -> 120
            else -> 0
        }
        // The feed gives the minute as a string. A missing or unparseable value becomes 0, which
        // is never above timeOfPeriod, so such a goal gets time 0 and a null additionalTime.
        val timeMin: Int = goal.timeMin?.toIntOrNull() ?: 0
        // minutes past the regular end of the period count as injury time
        val injuryTimeMin: Int? = if (timeMin > timeOfPeriod) {
            // Example: period 2 at minute 93 gives time 90 and additionalTime 3. At minute 90 or
            // earlier, additionalTime stays null. An UNKNOWN period has an end of 0, so any positive
            // minute becomes time 0 with the whole minute as injury time.
            timeMin - timeOfPeriod
        } else null
        // isOwn and isPenalty each match a single GoalType, so any other type leaves both false. A
        // goal without optaEventId gets an empty id.
        return SoccerEventGoalEntity(
            id = goal.optaEventId ?: "",
            scorerId = goal.scorerId,
            eventTime = SoccerEventTimeEntity(
                period = period,
                time = timeMin - (injuryTimeMin ?: 0),
                additionalTime = injuryTimeMin,
                seconds = null,
            ),
            isOwn = goal.type == GoalType.OWN_GOAL,
            teamId = goal.contestantId,
            scorerName = goal.scorerName,
            isPenalty = goal.type == GoalType.PENALTY_GOAL
        )
    }

    /**
     * Matches periodId against the MatchDetails period constants. mapGoal relies on the UNKNOWN
     * result to pick a period end of 0.
     */
    private fun mapPeriod(periodId: Int): SoccerEventPeriod {
        return when (periodId) {
            MatchDetails.PERIOD_FIRST_HALF -> SoccerEventPeriod.FIRST_HALF
            MatchDetails.PERIOD_SECOND_HALF -> SoccerEventPeriod.SECOND_HALF
            MatchDetails.PERIOD_EXTRA_TIME_FIRST_HALF -> SoccerEventPeriod.FIRST_EXTRA_HALF
            MatchDetails.PERIOD_EXTRA_TIME_SECOND_HALF -> SoccerEventPeriod.SECOND_EXTRA_HALF
            else -> SoccerEventPeriod.UNKNOWN
        }
    }

    /**
     * Only YELLOW and SECOND_YELLOW are matched by name. Every other card type, null included, is
     * reported as STRAIGHT_RED.
     */
    fun mapCard(card: com.galvimex.perform.soccer.Card): SoccerEventCardEntity {
        val cardType = when (card.type) {
            com.galvimex.perform.soccer.CardType.YELLOW -> CardType.YELLOW
            com.galvimex.perform.soccer.CardType.SECOND_YELLOW -> CardType.SECOND_YELLOW
            else -> CardType.STRAIGHT_RED
        }
        // Unlike mapGoal, cards are not split by period: period is always UNKNOWN, the whole
        // parsed minute goes into time, and additionalTime and reason stay null.
        return SoccerEventCardEntity(
            id = card.optaEventId ?: "",
            playerId = card.playerId,
            teamId = card.contestantId,
            eventTime = SoccerEventTimeEntity(
                period = SoccerEventPeriod.UNKNOWN,
                time = card.timeMin?.toIntOrNull() ?: 0,
                additionalTime = null,
                seconds = null
            ),
            type = cardType,
            reason = null
        )
    }

    fun mapSubstitute(event: com.galvimex.perform.soccer.Substitute): SoccerEventSubstituteEntity {
        // The id joins the two player ids, so "p1" on and "p2" off gives "p1p2". A missing side
        // adds nothing, and with both missing the id is empty.
        val id = (event.playerOnId ?: "")+(event.playerOffId ?: "")
        // Timing follows mapCard: period UNKNOWN, the full minute in time, and no additional time.
        return SoccerEventSubstituteEntity(
            id = id,
            eventTime = SoccerEventTimeEntity(
                period = SoccerEventPeriod.UNKNOWN,
                time = event.timeMin?.toIntOrNull() ?: 0,
                additionalTime = null,
                seconds = null
            ),
            playerOnId = event.playerOnId,
            playerOffId = event.playerOffId,
            teamId = event.contestantId
        )
    }

    /**
     * The main score uses the total score and falls back to the full-time score only when total is
     * null; the penalty score is passed along with it. halfTimeScore uses the ht score alone.
     */
    fun mapMatchDetails(match: com.galvimex.perform.soccer.SoccerMatch): SoccerMatchLiveDataEntity {
        // With a null liveData, every event list is empty, all three scores are mapped from null
        // input, lineup is null and every stat is zero.
        val liveData = match.liveData
        return SoccerMatchLiveDataEntity(
            score = matchCommonMapper.mapMatchScore(liveData?.matchDetails?.scores?.total ?: liveData?.matchDetails?.scores?.ft, liveData?.matchDetails?.scores?.pen),
            halfTimeScore = matchCommonMapper.mapMatchScore(liveData?.matchDetails?.scores?.ht),
            penaltyScore = matchCommonMapper.mapMatchScore(liveData?.matchDetails?.scores?.pen),
            lineup = mapMatchLineup(liveData),
            goals = liveData?.goals?.map { mapGoal(it) } ?: emptyList(),
            cards = liveData?.cards?.map { mapCard(it) } ?: emptyList(),
            substitutions = liveData?.substitute?.map { mapSubstitute(it) } ?: emptyList(),
            matchStats = mapMatchStats(match),
            penaltyShot = liveData?.penaltyShot?.map { mapPenaltyShot(it) } ?: emptyList()
        )
    }

    /**
     * Copies the kick fields as they are; only the outcome string is converted.
     */
    private fun mapPenaltyShot(penaltyShot: com.galvimex.perform.soccer.PenaltyShot): SoccerMatchPenaltyShotEntity {
        return SoccerMatchPenaltyShotEntity(teamId = penaltyShot.contestantId,
            outcome = mapPenaltyOutcome(penaltyShot.outcome),
            playerId = penaltyShot.playerId,
            scorerName = penaltyShot.scorerName,
            teamPenaltyNumber = penaltyShot.teamPenaltyNumber,
            eventId = penaltyShot.optaEventId,)
    }

    /**
     * Compares the exact lowercase strings, so "Scored", an unknown word or null all give a null
     * outcome.
     */
    private fun mapPenaltyOutcome(outcome: String?): com.galvimex.domainmodels.soccer.details.Outcome? {
        return when (outcome) {
            "missed" -> com.galvimex.domainmodels.soccer.details.Outcome.MISSED
            "scored" -> com.galvimex.domainmodels.soccer.details.Outcome.SCORED
            "saved" -> com.galvimex.domainmodels.soccer.details.Outcome.SAVED
            else -> null
        }
    }

    /**
     * Finds the home and away lineups by matching contestantId to the team ids in matchInfo.
     * mapMatchLineup instead relies on list order, so the two can disagree if the feed lists the
     * away team first.
     */
    private fun mapMatchStats(match: com.galvimex.perform.soccer.SoccerMatch): SoccerMatchStatsEntity {
        val liveData = match.liveData
        val homeLineUp =
            liveData?.lineUps?.find { it.contestantId == match.matchInfo?.getHomeTeam()?.id }
        val awayLineUp =
            liveData?.lineUps?.find { it.contestantId == match.matchInfo?.getAwayTeam()?.id }
        // The total and accurate pass counts are kept in variables because the pass accuracy below
        // is derived from them.
        val totalPassStats = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_PASS)
        val accuratePassStats = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.ACCURATE_PASS)
        // Pass accuracy is a percentage: 400 accurate out of 500 total gives 80.0. A total of 0
        // gives 0 instead of dividing by zero.
        val homePassSuccess = if (totalPassStats.homeValue != 0) {
            accuratePassStats.homeValue * 100f / totalPassStats.homeValue
        } else 0f

        val awayPassSuccess = if (totalPassStats.awayValue != 0) {
            accuratePassStats.awayValue * 100f / totalPassStats.awayValue
        } else 0f

        // successfulPasses repeats the ACCURATE_PASS lookup, so it holds the same numbers as
        // accuratePassStats.
        return SoccerMatchStatsEntity(
            shotsOnGoal = getStatIntValue(
                homeLineUp,
                awayLineUp,
                TeamStatType.ONTARGET_SCORING_ATT
            ),
            possession = getStatFloatValue(
                homeLineUp,
                awayLineUp,
                TeamStatType.POSSESSION_PERCENTAGE
            ),
            corners = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.CORNER_TAKEN),
            fouls = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.FK_FOUL_LOST),
            offsides = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_OFFSIDE),
            yellowCards = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_YELLOW_CARD),
            redCards = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_RED_CARD),
            totalPasses = totalPassStats,
            successfulPasses = getStatIntValue(
                homeLineUp,
                awayLineUp,
                TeamStatType.ACCURATE_PASS
            ),
            passAccuracy = SoccerMatchStatsFloatValueEntity(
                homePassSuccess,
                awayPassSuccess
            ),
            duelsWon = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.DUEL_WON),
            interceptions = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.INTERCEPTION),
            shotsBlocked = getStatIntValue(
                homeLineUp,
                awayLineUp,
                TeamStatType.BLOCKED_SCORING_ATT
            ),
            shotsOffTarget = getStatIntValue(
                homeLineUp,
                awayLineUp,
                TeamStatType.SHOT_OFF_TARGET
            ),
            totalCross = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_CROSS),
            accurateCross = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.ACCURATE_CROSS),
            totalTackle = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_TACKLE),
            wonTackle = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.WON_TACKLE),
            clearance = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_CLEARANCE),
            totalShots = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_SCORING_ATT),
        )
    }

    /**
     * Each side is resolved on its own. A missing lineup, a missing stat or a value that is not a
     * number gives 0f for that side only.
     */
    private fun getStatFloatValue(
        homeLineUp: com.galvimex.perform.soccer.TeamLineUp?,
        awayLineUp: com.galvimex.perform.soccer.TeamLineUp?,
        type: TeamStatType
    ): SoccerMatchStatsFloatValueEntity {
        val homeValue = homeLineUp?.findStatsByType(type)?.value?.toFloatOrNull() ?: 0f
        val awayValue = awayLineUp?.findStatsByType(type)?.value?.toFloatOrNull() ?: 0f

        return SoccerMatchStatsFloatValueEntity(
            homeValue = homeValue,
            awayValue = awayValue
        )
    }

    /**
     * Works like getStatFloatValue but parses with toIntOrNull, so a decimal value such as "54.3"
     * becomes 0 rather than being truncated.
     */
    private fun getStatIntValue(
        homeLineUp: com.galvimex.perform.soccer.TeamLineUp?,
        awayLineUp: com.galvimex.perform.soccer.TeamLineUp?,
        type: TeamStatType
    ): SoccerMatchStatsIntValueEntity {
        val homeValue = homeLineUp?.findStatsByType(type)?.value?.toIntOrNull() ?: 0
        val awayValue = awayLineUp?.findStatsByType(type)?.value?.toIntOrNull() ?: 0

        return SoccerMatchStatsIntValueEntity(
            homeValue = homeValue,
            awayValue = awayValue
        )
    }

    /**
     * Takes the home team from the first lineup and the away team from the second, by position in
     * the list. With fewer than two lineups it returns null, and any further entries are ignored.
     */
    fun mapMatchLineup(liveData: com.galvimex.perform.soccer.LiveData?): SoccerMatchLineupEntity? {
        val lineups = liveData?.lineUps

        val homeLineup = lineups?.firstOrNull()
        val awayLineup = lineups?.getOrNull(1)

        if (homeLineup == null || awayLineup == null) {
            return null
        }

        return SoccerMatchLineupEntity(
            homeTeam = mapPerformLineupTeam(homeLineup),
            awayTeam = mapPerformLineupTeam(awayLineup)
        )
    }

    private fun mapPerformLineupTeam(lineup: com.galvimex.perform.soccer.TeamLineUp): SoccerMatchTeamLineupEntity {
        // Players are split on position alone. Each player lands in exactly one of the two
        // lists, and a null player list gives two empty lists.
        val mainPlayer =
            lineup.players?.filter { it.getPosition() != com.galvimex.perform.soccer.Position.SUBSTITUTE }
                ?.map { mapPlayer(it) } ?: listOf()
        val subPlayers =
            lineup.players?.filter { it.getPosition() == com.galvimex.perform.soccer.Position.SUBSTITUTE }
                ?.map { mapPlayer(it) } ?: listOf()

        // Reads the team's formation stat as a raw string.
        val formationString = lineup.findStatsByType(
            TeamStatType.FORMATION_USED
        )?.value
        // A null or empty formation string is never passed to formationMapper, and the formation
        // is then null.
        val formation = if (formationString.isNullOrEmpty()) null else formationMapper.parseFormation(formationString)

        return SoccerMatchTeamLineupEntity(
            formation = formation,
            pitch = mainPlayer,
            bench = subPlayers,
            teamOfficial = lineup.teamOfficial?.let {
                // An official that is present but lacks some fields gets empty strings for them
                // rather than nulls.
                SoccerTeamOfficialEntity(
                    id = it.id ?: "",
                    firstName = it.firstName ?: "",
                    lastName = it.lastName ?: "",
                    type = it.type ?: ""
                )
            }
        )
    }
}
