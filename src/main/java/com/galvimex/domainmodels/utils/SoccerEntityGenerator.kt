package com.galvimex.domainmodels.utils

import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchCompetitionEntity
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.SoccerMatchInfoEntity
import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import com.galvimex.domainmodels.soccer.SoccerMatchSeriesEntity
import com.galvimex.domainmodels.soccer.SoccerMatchTimeEntity
import com.galvimex.domainmodels.soccer.SoccerMatchTournamentEntity
import com.galvimex.domainmodels.soccer.SoccerRoundEntity
import com.galvimex.domainmodels.soccer.SoccerRoundTypeEntity
import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.SoccerVenueEntity
import com.galvimex.domainmodels.soccer.details.Outcome
import com.galvimex.domainmodels.soccer.details.PlayerPosition
import com.galvimex.domainmodels.soccer.details.SoccerMatchLineupEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchLiveDataEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchPenaltyShotEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchPlayerEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsFloatValueEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsIntValueEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchTeamLineupEntity
import com.galvimex.domainmodels.soccer.details.event.CardReason
import com.galvimex.domainmodels.soccer.details.event.CardType
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCardEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentType
import com.galvimex.domainmodels.soccer.details.event.SoccerEventGoalEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventPeriod
import com.galvimex.domainmodels.soccer.details.event.SoccerEventSubstituteEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity
import com.galvimex.domainmodels.soccer.formation.FormationMapper
import com.galvimex.domainmodels.soccer.performer.SoccerPlayerEntity
import com.galvimex.domainmodels.soccer.performer.SoccerPlayerPerformerEntity
import com.galvimex.domainmodels.soccer.preview.SoccerMatchPreviewEntity
import com.galvimex.domainmodels.soccer.preview.SoccerSmallMatchEntity
import com.galvimex.domainmodels.soccer.preview.SoccerTeamFormValue
import com.galvimex.domainmodels.soccer.preview.SoccerTeamPreviousResultStatsEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingGroupEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import com.galvimex.domainmodels.soccer.standing.StandingsEvolutionEntity
import com.soywiz.klock.DateTime
import kotlin.random.Random

object SoccerEntityGenerator {

    /**
     * Builds a match whose status and period are random on every call. The start date is read from
     * the clock when called, so two matches created in a row can differ. Both teams come from
     * createTeam and share the same id.
     */
    fun createMatch(): SoccerMatchEntity {
        return SoccerMatchEntity(
            id = "matchId",
            teamA = createTeam(),
            teamB = createTeam(),
            startDate = DateTime.nowUnixLong(),
            hasLineups = false,
            status = createMatchStatus(),
            info = createMatchInfo(),
            time = createMatchTime(),
            matchData = createMatchLiveDataEntity()
        )
    }

    /**
     * The two form lists have different sizes on purpose-free data: 2 entries for team A and 3 for
     * team B. This lets callers see unequal form lengths. Every entry inside them is random.
     */
    fun createMatchPreview(): SoccerMatchPreviewEntity {
        return SoccerMatchPreviewEntity(
            id = "matchId",
            teamA = createTeam(),
            teamB = createTeam(),
            startDate = DateTime.nowUnixLong(),
            competition = createCompetition(),
            round = createRound(),
            venue = createVenue(),
            teamAForm = List(2) { createTeamFormValue() },
            teamBForm = List(3) { createTeamFormValue() },
            teamAPreviousResult = createCompetitionPreviousResult(),
            teamBPreviousResult = createCompetitionPreviousResult(),
            latestMatchesTeamA = List(4) { createSmallMatch() },
            latestMatchesTeamB = List(4) { createSmallMatch() }
        )
    }

    fun createStageStandings(): SoccerStandingStageEntity {
        return SoccerStandingStageEntity(
            id = "stageId",
            tableLabel = "stageName",
            groups = List(2) { createGroupStandings() }
        )
    }

    /**
     * The counters are fixed small numbers with no relation between them. Goals and assists exceed
     * what 2 matches and 5 minutes played would suggest.
     */
    fun createPerformer(): SoccerPlayerPerformerEntity {
        return SoccerPlayerPerformerEntity(
            id = "playerId",
            player = createPlayerEntity(),
            matchesPlayed = 2,
            goals = 1,
            yellowCards = 3,
            redCards = 0,
            assists = 4,
            minutesPlayed = 5
        )
    }

    private fun createPlayerEntity(): SoccerPlayerEntity = SoccerPlayerEntity(
        id = "playerId",
        firstName = "First",
        lastName = "Last",
        knownName = "Short",
        team = createTeam()
    )

    /**
     * All four rows come from createStanding and are identical, including id 1 and team id
     * "teamId". Nothing in the group is unique per row.
     */
    private fun createGroupStandings(): SoccerStandingGroupEntity {
        return SoccerStandingGroupEntity(
            id = "groupId",
            label = "Group name",
            standings = List(4) { createStanding() }
        )
    }

    /**
     * The numbers are not mutually consistent. Wins, draws and losses add up to 5 while
     * matchesCount is 10. Points are 5, while 3 wins and 1 draw would give 10 under
     * three-points-for-a-win. Scored 6 minus againstScored 2 does match the difference of "+4".
     */
    private fun createStanding(): SoccerStandingsEntity {
        return SoccerStandingsEntity(
            id = 1,
            team = createTeam(),
            points = 5,
            matchesCount = 10,
            wins = 3,
            draws = 1,
            losses = 1,
            scored = 6,
            againstScored = 2,
            difference = "+4",
            standingsEvolution = StandingsEvolutionEntity.SAME,
            roundId = "roundId"
        )
    }

    private fun createRound(): SoccerRoundEntity {
        return SoccerRoundEntity(
            id = "roundId",
            label = "Round name",
            weekNum = 2,
            type = SoccerRoundTypeEntity.ROUND
        )
    }

    private fun createVenue(): SoccerVenueEntity {
        return SoccerVenueEntity(
            id = "VenueId",
            name = "Name",
            shortName = "venue short",
            city = "Minsk",
            capacity = 21202,
            image = null,
            thumb = null
        )
    }

    private fun createCompetition(): SoccerMatchCompetitionEntity {
        return SoccerMatchCompetitionEntity(
            id = "competition id",
            name = "Competition",
            shortName = "Cmp",
            countryName = "Belarus",
            countryLogo = "logo",
            tournament = createTournament()
        )
    }

    /**
     * The start date is taken from the current clock, so these past matches are dated now and not
     * in the past.
     */
    private fun createSmallMatch(): SoccerSmallMatchEntity {
        return SoccerSmallMatchEntity(
            id = "matchId",
            teamA = createTeam(),
            teamB = createTeam(),
            startDate = DateTime.nowUnixLong(),
            score = CommonEntityGenerator.createScore(),
            competition = createCompetition()
        )
    }

    /**
     * winRate is 23 with 1 win, so it is not derived from winsCount. No total match count is
     * given.
     */
    private fun createCompetitionPreviousResult(): SoccerTeamPreviousResultStatsEntity {
        return SoccerTeamPreviousResultStatsEntity(
            scored = 12,
            conceded = 4,
            winsCount = 1,
            winRate = 23,
            lossCount = 4
        )
    }

    /**
     * Draws 0 to 5, so each branch has a one-in-six chance. Only these six periods are ever
     * produced, and other SoccerMatchPeriod values never appear. Tests that need a specific period
     * cannot rely on this result.
     */
    private fun createMatchTimePeriod(): SoccerMatchPeriod = when (Random.nextInt(6)) {
        0 -> SoccerMatchPeriod.FIRST_HALF
        1 -> SoccerMatchPeriod.FULL_TIME
        2 -> SoccerMatchPeriod.SHOOTOUT
        3 -> SoccerMatchPeriod.END_OF_FIRST_HALF
        4 -> SoccerMatchPeriod.FIXTURE
        else -> SoccerMatchPeriod.UNKNOWN
    }

    /**
     * remainingTz reads "90+1" while remaining is 90 and stoppageTime is 4. These numbers are
     * fixed, but the period is random and need not match them.
     */
    private fun createMatchTime(): SoccerMatchTimeEntity {
        return SoccerMatchTimeEntity(
            remainingTz = "90+1",
            remaining = 90,
            stoppageTime = 4,
            period = createMatchTimePeriod()
        )
    }

    /**
     * Draws 0 to 2, so WIN, LOSE and DRAW each come out about a third of the time. Since the draw
     * is random, two calls can differ and a form list has no fixed content.
     */
    private fun createTeamFormValue(): SoccerTeamFormValue = when (Random.nextInt(3)) {
        0 -> SoccerTeamFormValue.WIN
        1 -> SoccerTeamFormValue.LOSE
        else -> SoccerTeamFormValue.DRAW
    }

    /**
     * Picks a status by an index drawn from 0 until the number of MatchStatusEntity values.
     * Indices 0 to 3 map to the listed statuses and every other index falls to ABANDONED. If the
     * enum gains values, ABANDONED gets drawn more often. If it shrinks below five values, the
     * later branches can no longer be drawn.
     */
    private fun createMatchStatus(): MatchStatusEntity = when (Random.nextInt(MatchStatusEntity.values().size)) {
        0 -> MatchStatusEntity.LIVE
        1 -> MatchStatusEntity.FINISHED
        2 -> MatchStatusEntity.PRE_MATCH
        3 -> MatchStatusEntity.POSTPONED
        else -> MatchStatusEntity.ABANDONED
    }

    /**
     * Builds round, venue and competition inline rather than through createRound, createVenue and
     * createCompetition. The round id here is empty while createRound uses "roundId", so lookups
     * by round id differ between a match and a preview.
     */
    private fun createMatchInfo(): SoccerMatchInfoEntity {
        return SoccerMatchInfoEntity(
            round = SoccerRoundEntity(
                id = "",
                label = "Round name",
                weekNum = 2,
                type = SoccerRoundTypeEntity.ROUND
            ),
            venue = SoccerVenueEntity(
                id = "VenueId",
                name = "Name",
                shortName = "venue short",
                city = "Minsk",
                capacity = 21202,
                image = null,
                thumb = null
            ),
            competition = SoccerMatchCompetitionEntity(
                id = "competition id",
                name = "Competition",
                shortName = "Cmp",
                countryLogo = "logo",
                countryName = "Belarus",
                tournament = createTournament()
            ),
            score = CommonEntityGenerator.createScore(),
            series = SoccerMatchSeriesEntity(
                id = "series id",
                label = "series name"
            ),
            streaming = null
        )
    }

    /**
     * Arguments are positional, so their order must follow the SoccerTeamEntity constructor. Every
     * team built here has id "teamId", so teamA and teamB of any match are equal by id.
     */
    private fun createTeam(): SoccerTeamEntity {
        return SoccerTeamEntity(
            "teamId",
            null,
            "Team name",
            "Short",
            "abbr"
        )
    }

    fun createEventComment(): SoccerEventCommentEntity = SoccerEventCommentEntity(
        id = "id",
        text = "Comment",
        time = createEventTime(),
        teamId = "player1Id",
        playerId = "player2Id",
        type = SoccerEventCommentType.CORNER
    )

    /**
     * The regular score is level at 1-1 and the penalty score is 0-1, which gives the shootout a
     * winner. The aggregate of 5-4 is independent of both.
     */
    fun createMatchLiveDataEntity(): SoccerMatchLiveDataEntity {
        return SoccerMatchLiveDataEntity(
            score = ScoreEntity(scoreA = 1, scoreB = 1),
            penaltyScore = ScoreEntity(scoreA = 0, scoreB = 1),
            aggregatedScore = ScoreEntity(scoreA = 5, scoreB = 4),
            lineups = createLineup(),
            goals = List(3) { createEventGoal() },
            cards = List(3) { createEventCard() },
            substitutions = List(3) { createEventSubstitute() },
            stats = createMatchStats(),
            penalties = createSoccerMatchPenaltyShotEntity()
        )
    }

    /**
     * Two shots share scorerId "playerId1" and eventId "eventId1", so these ids are not unique
     * across the list. Code that keys shots by scorer or event will collapse entries. Team ids
     * differ on all three shots.
     */
    private fun createSoccerMatchPenaltyShotEntity(): List<SoccerMatchPenaltyShotEntity> {
        return listOf(
            SoccerMatchPenaltyShotEntity("teamId1", Outcome.SCORED, scorerId = "playerId1", scorerName = "scorerName1", number = 1, eventId = "eventId1"),
            SoccerMatchPenaltyShotEntity("teamId2", Outcome.MISSED, scorerId = "playerId1", scorerName = "scorerName2", number = 2, eventId = "eventId1"),
            SoccerMatchPenaltyShotEntity("teamId3", Outcome.SAVED, scorerId = "playerId3", scorerName = "scorerName3", number = 3, eventId = "eventId3")
        )
    }

    private fun createLineup(): SoccerMatchLineupEntity = SoccerMatchLineupEntity(
        teamA = createTeamLineup(),
        teamB = createTeamLineup()
    )

    /**
     * The formation is parsed from the string "442" through FormationMapper. Both teams get
     * identical lineups, and all eight players share id "playerId".
     */
    private fun createTeamLineup(): SoccerMatchTeamLineupEntity {
        return SoccerMatchTeamLineupEntity(
            formation = FormationMapper.create().parseFormation("442"),
            players = List(4) { createLineupPlayer() },
            reserves = List(4) { createLineupPlayer() },
            coaches = null
        )
    }

    /**
     * captain, starter and nationality are plain integers here, given as 4, 1 and 73.
     */
    private fun createLineupPlayer() = SoccerMatchPlayerEntity(
        id = "playerId",
        number = "11",
        firstName = "First",
        lastName = "Last Name",
        shortName = "First Last Name",
        knownName = "Known",
        captain = 4,
        position = PlayerPosition.UNKNOWN,
        matchesPlayed = 2,
        matchesStarted = 0,
        starter = 1,
        nationality = 73,
        goals = 1,
        yellowCards = 0
    )

    /**
     * penaltyShotNumber is 32 even though isPenalty is false and eventPenalty is null. The three
     * goals in a match share id, scorer, team and time.
     */
    private fun createEventGoal(): SoccerEventGoalEntity {
        return SoccerEventGoalEntity(
            id = "id",
            scorerId = "scorerId",
            time = createEventTime(),
            isPenalty = false,
            teamId = "teamId",
            assistPlayerId = null,
            isOwnGoal = false,
            penaltyShotNumber = 32,
            eventPenalty = null
        )
    }

    /**
     * All three cards in a match are SECOND_YELLOW with the same id, player and time.
     */
    private fun createEventCard(): SoccerEventCardEntity {
        return SoccerEventCardEntity(
            id = "id",
            playerId = "playerId",
            teamId = "teamId",
            time = createEventTime(),
            type = CardType.SECOND_YELLOW,
            reason = CardReason.UNKNOWN
        )
    }

    private fun createEventSubstitute(): SoccerEventSubstituteEntity {
        return SoccerEventSubstituteEntity(
            id = "eventId",
            time = createEventTime(),
            onPlayerId = "onId",
            offPlayerId = "offId",
            teamId = "teamId"
        )
    }

    private fun createTournament(): SoccerMatchTournamentEntity {
        return SoccerMatchTournamentEntity(
            id = "tournament id",
            name = "tournament name",
            start = "tournament start",
            end = "tournament end"
        )
    }

    /**
     * Every event uses the same time, 24 minutes into the first half with 0 added, so events sort
     * as ties.
     */
    private fun createEventTime(): SoccerEventTimeEntity {
        return SoccerEventTimeEntity(
            period = SoccerEventPeriod.FIRST_HALF,
            elapsedTime = 24,
            added = 0,
            addedMax = 4
        )
    }

    /**
     * Team A is always 4 and team B 1. For possession this means the two values do not add up to
     * 100.
     */
    private fun createStatsIntValue(): SoccerMatchStatsIntValueEntity {
        return SoccerMatchStatsIntValueEntity(valueA = 4, valueB = 1)
    }

    /**
     * Uses the same 4 to 1 split as the int stats, in float form.
     */
    private fun createStatsFloatValue(): SoccerMatchStatsFloatValueEntity {
        return SoccerMatchStatsFloatValueEntity(valueA = 4.0f, valueB = 1.0f)
    }

    private fun createMatchStats(): SoccerMatchStatsEntity {
        return SoccerMatchStatsEntity(
            possession = createStatsIntValue(),
            expectedGoals = createStatsFloatValue(),
            saves = createStatsIntValue(),
            freeKicks = createStatsIntValue(),
            dribbles = createStatsIntValue(),
            cornerKicks = createStatsIntValue(),
            offsides = createStatsIntValue()
        )
    }
}
