/*
 * Builds sample soccer domain entities from fixed literals, for matches, match previews, stage
 * standings, top performers, event comments and live match data. Public factory functions assemble
 * each entity tree by calling private helpers, so one call builds a complete nested object graph.
 * Nearly every value is a literal. The exceptions are three enum fields picked through the default
 * `kotlin.random.Random`: match status, match period and team form values. Timestamps come from
 * the current clock. The object holds no fields, so calls share no state and may be made in any
 * order; each call returns new instances.
 */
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

/**
 * A stateless singleton. Its public and private factories can be called from any thread without
 * setup, and any two calls give structurally similar but separately built results.
 */
object SoccerEntityGenerator {

    /**
     * Nests createTeam, createMatchStatus, createMatchInfo, createMatchTime and
     * createMatchLiveDataEntity, so one call builds the whole live-match graph. Status and period
     * are drawn independently, so a match can come out with any pairing of the two.
     */
    fun createMatch(): SoccerMatchEntity {
        // dateInMillis is read from the clock at call time through klock, so two matches built in
        // sequence can carry different timestamps.
        return SoccerMatchEntity(
            matchId = "matchId",
            homeTeam = createTeam(),
            awayTeam = createTeam(),
            dateInMillis = DateTime.nowUnixLong(),
            isTba = false,
            matchStatus = createMatchStatus(),
            matchInfo = createMatchInfo(),
            matchTime = createMatchTime(),
            liveData = createMatchLiveDataEntity()
        )
    }

    /**
     * The two form lists have different sizes on purpose-free data: 2 entries for the home team and
     * 3 for the away team. This lets callers see unequal form lengths. Every entry inside them is
     * random.
     */
    fun createMatchPreview(): SoccerMatchPreviewEntity {
        // Both previous-match lists hold 4 small matches each, for 8 createSmallMatch calls per
        // preview. The two head-to-head result blocks are separate instances with identical
        // numbers.
        return SoccerMatchPreviewEntity(
            id = "matchId",
            homeTeam = createTeam(),
            awayTeam = createTeam(),
            dateInMillis = DateTime.nowUnixLong(),
            competition = createCompetition(),
            round = createRound(),
            venue = createVenue(),
            homeTeamForm = List(2) { createTeamFormValue() },
            awayTeamForm = List(3) { createTeamFormValue() },
            currentCompetitionPreviousResult = createCompetitionPreviousResult(),
            allCompetitionsPreviousResult = createCompetitionPreviousResult(),
            currentCompetitionPreviousMatches = List(4) { createSmallMatch() },
            anyCompetitionPreviousMatches = List(4) { createSmallMatch() }
        )
    }

    /**
     * Two groups of four rows each, so a stage holds 2 × 4 = 8 standing rows. All of them share
     * the team and rank from createStanding.
     */
    fun createStageStandings(): SoccerStandingStageEntity {
        return SoccerStandingStageEntity(
            stageId = "stageId",
            stageName = "stageName",
            groups = List(2) { createGroupStandings() }
        )
    }

    /**
     * The counters are fixed small numbers with no relation between them; total repeats the goals.
     */
    fun createPerformer(): SoccerPlayerPerformerEntity {
        // The performer id and the nested player id are both "playerId". The player's club comes
        // from createTeam, so it carries id "teamId".
        return SoccerPlayerPerformerEntity(
            id = "playerId",
            player = createPlayerEntity(),
            goals = 1,
            yellowCards = 3,
            redCards = 0,
            assists = 4,
            rank = 1,
            total = 1
        )
    }

    /**
     * Only called from createPerformer.
     */
    private fun createPlayerEntity(): SoccerPlayerEntity = SoccerPlayerEntity(
        id = "playerId",
        firstName = "First",
        lastName = "Last",
        shortName = "Short",
        club = createTeam()
    )

    /**
     * All four rows come from createStanding and are identical, including rank 1 and team id
     * "teamId". Nothing in the group is unique per row.
     */
    private fun createGroupStandings(): SoccerStandingGroupEntity {
        // Each call to createStanding builds its own team, so the four rows are equal by value but
        // are distinct objects.
        return SoccerStandingGroupEntity(
            groupId = "groupId",
            name = "Group name",
            standings = List(4) { createStanding() }
        )
    }

    /**
     * The numbers are not mutually consistent. Wins, draws and losses add up to 5 while
     * matchesPlayed is 10. Points are 5, while 3 wins and 1 draw would give 10 under
     * three-points-for-a-win. goalsFor 6 minus goalsAgainst 2 does match the difference of "+4".
     */
    private fun createStanding(): SoccerStandingsEntity {
        return SoccerStandingsEntity(
            rank = 1,
            team = createTeam(),
            points = 5,
            matchesPlayed = 10,
            matchesWon = 3,
            matchesDrawn = 1,
            matchesLost = 1,
            goalsFor = 6,
            goalsAgainst = 2,
            goalDifference = "+4",
            evolution = StandingsEvolutionEntity.SAME,
            roundId = "roundId"
        )
    }

    /**
     * Used by createMatchPreview. createMatchInfo builds its own round inline with a different
     * roundId, so changes here do not reach the live-match info.
     */
    private fun createRound(): SoccerRoundEntity {
        return SoccerRoundEntity(
            roundId = "roundId",
            roundName = "Round name",
            roundNumber = 2,
            roundType = SoccerRoundTypeEntity.ROUND
        )
    }

    /**
     * attendance and gps are null, so consumers of a preview venue go down their null-handling
     * path. createMatchInfo repeats these same values inline, so edits here must be copied there
     * to keep previews and match info alike.
     */
    private fun createVenue(): SoccerVenueEntity {
        return SoccerVenueEntity(
            id = "VenueId",
            name = "Name",
            shortName = "venue short",
            cityName = "Minsk",
            capacity = 21202,
            attendance = null,
            gps = null
        )
    }

    /**
     * Used by the preview and by each small match. createMatchInfo spells out the same fields
     * inline rather than calling this, so the two stay equal only if both are edited together.
     */
    private fun createCompetition(): SoccerMatchCompetitionEntity {
        return SoccerMatchCompetitionEntity(
            id = "competition id",
            name = "Competition",
            abbreviation = "Cmp",
            countryName = "Belarus",
            imageLogo = "logo",
            tournament = createTournament()
        )
    }

    /**
     * Every small match repeats matchId "matchId" and takes its score from CommonEntityGenerator.
     * Its timestamp is read per call, so the four entries in a list may differ by a few
     * milliseconds.
     */
    private fun createSmallMatch(): SoccerSmallMatchEntity {
        return SoccerSmallMatchEntity(
            matchId = "matchId",
            homeTeam = createTeam(),
            awayTeam = createTeam(),
            dateInMillis = DateTime.nowUnixLong(),
            score = CommonEntityGenerator.createScore(),
            competition = createCompetition()
        )
    }

    /**
     * Head-to-head totals of 1 home win, 2 draws and 4 away wins; the goals are free literals. No
     * total match count is given.
     */
    private fun createCompetitionPreviousResult(): SoccerTeamPreviousResultStatsEntity {
        return SoccerTeamPreviousResultStatsEntity(
            homeTeamWon = 1,
            matchesDrawn = 2,
            awayTeamWon = 4,
            homeTeamGoals = 12,
            awayTeamGoals = 4
        )
    }

    /**
     * nextInt(6) yields 0 to 5, one case each: 0 to 4 map to the listed periods and 5 falls to
     * UNKNOWN. Each period therefore has a 1 in 6 chance.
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
     * The title reads "90+1" while mainMinutesValue is 90 and additionalMinutesValue is 4. These
     * numbers are fixed, but the period is random and need not match them.
     */
    private fun createMatchTime(): SoccerMatchTimeEntity {
        return SoccerMatchTimeEntity(
            title = "90+1",
            mainMinutesValue = 90,
            additionalMinutesValue = 4,
            period = createMatchTimePeriod()
        )
    }

    /**
     * nextInt(3) yields 0, 1 or 2. The else branch covers only 2, so WIN, LOSE and DRAW each come
     * up about one time in three.
     */
    private fun createTeamFormValue(): SoccerTeamFormValue = when (Random.nextInt(3)) {
        0 -> SoccerTeamFormValue.WIN
        1 -> SoccerTeamFormValue.LOSE
        else -> SoccerTeamFormValue.DRAW
    }

    /**
     * The bound is the enum's own count, so the picked index runs from 0 up to that count minus
     * one. Indices 0 to 3 map to the named statuses and every higher index lands on ABANDONED.
     * With six constants, for example, indices 4 and 5 both give ABANDONED, which doubles its
     * share.
     */
    private fun createMatchStatus(): MatchStatusEntity = when (Random.nextInt(MatchStatusEntity.values().size)) {
        0 -> MatchStatusEntity.LIVE
        1 -> MatchStatusEntity.FINISHED
        2 -> MatchStatusEntity.PRE_MATCH
        3 -> MatchStatusEntity.POSTPONED
        else -> MatchStatusEntity.ABANDONED
    }

    /**
     * Builds round, venue, competition and series inline instead of reusing createRound,
     * createVenue and createCompetition. Only the tournament and score come from shared helpers.
     * penaltyScore is null here, while the live data built by createMatchLiveDataEntity does carry
     * a penalty score.
     */
    private fun createMatchInfo(): SoccerMatchInfoEntity {
        return SoccerMatchInfoEntity(
            round = SoccerRoundEntity(
                roundId = "",
                roundName = "Round name",
                roundNumber = 2,
                roundType = SoccerRoundTypeEntity.ROUND
            ),
            venue = SoccerVenueEntity(
                id = "VenueId",
                name = "Name",
                shortName = "venue short",
                cityName = "Minsk",
                capacity = 21202,
                attendance = null,
                gps = null
            ),
            competition = SoccerMatchCompetitionEntity(
                id = "competition id",
                name = "Competition",
                abbreviation = "Cmp",
                imageLogo = "logo",
                countryName = "Belarus",
                tournament = createTournament()
            ),
            score = CommonEntityGenerator.createScore(),
            series = SoccerMatchSeriesEntity(
                id = "series id",
                name = "series name"
            ),
            penaltyScore = null
        )
    }

    /**
     * Arguments are positional, so their order must follow the SoccerTeamEntity constructor. Every
     * team built here has id "teamId", so the home and away teams of any match are equal by id.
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

    /**
     * Every comment is a CORNER with fixed player ids. Its time comes from createEventTime, so it
     * sits in the first half at minute 24, like every other event here.
     */
    fun createEventComment(): SoccerEventCommentEntity = SoccerEventCommentEntity(
        id = "id",
        comment = "Comment",
        eventTime = createEventTime(),
        player1Id = "player1Id",
        player2Id = "player2Id",
        type = SoccerEventCommentType.CORNER
    )

    /**
     * The regular score is level at 1-1 after 1-0 at half time, and the penalty score of 0-1 gives
     * the shootout a winner.
     */
    fun createMatchLiveDataEntity(): SoccerMatchLiveDataEntity {
        // Each event list holds three entries built by separate helper calls. The lineup, stats
        // and penalty shots are new instances on every call, so mutating one returned object does
        // not affect another.
        return SoccerMatchLiveDataEntity(
            score = ScoreEntity(homeScore = 1, awayScore = 1),
            halfTimeScore = ScoreEntity(homeScore = 1, awayScore = 0),
            penaltyScore = ScoreEntity(homeScore = 0, awayScore = 1),
            lineup = createLineup(),
            goals = List(3) { createEventGoal() },
            cards = List(3) { createEventCard() },
            substitutions = List(3) { createEventSubstitute() },
            matchStats = createMatchStats(),
            penaltyShot = createSoccerMatchPenaltyShotEntity()
        )
    }

    /**
     * Two shots share playerId "playerId1" and eventId "eventId1", so these ids are not unique
     * across the list. Code that keys shots by scorer or event will collapse entries. Team ids
     * differ on all three shots.
     */
    private fun createSoccerMatchPenaltyShotEntity(): List<SoccerMatchPenaltyShotEntity> {
        // The first argument is passed by position and the rest by name. Each outcome appears
        // once, in the order SCORED, MISSED, SAVED, with teamPenaltyNumber counting 1, 2, 3.
        return listOf(
            SoccerMatchPenaltyShotEntity("teamId1", Outcome.SCORED, playerId = "playerId1", scorerName = "scorerName1", teamPenaltyNumber = 1, eventId = "eventId1"),
            SoccerMatchPenaltyShotEntity("teamId2", Outcome.MISSED, playerId = "playerId1", scorerName = "scorerName2", teamPenaltyNumber = 2, eventId = "eventId1"),
            SoccerMatchPenaltyShotEntity("teamId3", Outcome.SAVED, playerId = "playerId3", scorerName = "scorerName3", teamPenaltyNumber = 3, eventId = "eventId3")
        )
    }

    /**
     * Home and away lineups come from the same helper, so both sides get the same formation and
     * the same player data.
     */
    private fun createLineup(): SoccerMatchLineupEntity = SoccerMatchLineupEntity(
        homeTeam = createTeamLineup(),
        awayTeam = createTeamLineup()
    )

    /**
     * A new FormationMapper is created for each team lineup, two per match, and each parses the
     * same "442" string. Pitch and bench each take 4 players from createLineupPlayer, so all 8
     * share playerId "playerId" and shirt "11".
     */
    private fun createTeamLineup(): SoccerMatchTeamLineupEntity {
        return SoccerMatchTeamLineupEntity(
            formation = FormationMapper.create().parseFormation("442"),
            pitch = List(4) { createLineupPlayer() },
            bench = List(4) { createLineupPlayer() },
            teamOfficial = null
        )
    }

    /**
     * Every player takes formation place 4, on the pitch and on the bench alike.
     */
    private fun createLineupPlayer() = SoccerMatchPlayerEntity(
        playerId = "playerId",
        shirt = "11",
        firstName = "First",
        lastName = "Last Name",
        fullName = "First Last Name",
        knownName = "Known",
        formationPlace = 4,
        position = PlayerPosition.UNKNOWN,
        goals = 1,
        ownGoals = 0,
        assist = 1,
        minutesPlayed = 73,
        yellowCards = 0,
        redCards = 0
    )

    /**
     * The three goals in a match share id, scorer, team and time.
     */
    private fun createEventGoal(): SoccerEventGoalEntity {
        return SoccerEventGoalEntity(
            id = "id",
            scorerId = "scorerId",
            eventTime = createEventTime(),
            isPenalty = false,
            teamId = "teamId",
            isOwn = false
        )
    }

    /**
     * All three cards per match are SECOND_YELLOW with reason UNKNOWN and share the same id,
     * player and team.
     */
    private fun createEventCard(): SoccerEventCardEntity {
        return SoccerEventCardEntity(
            id = "id",
            playerId = "playerId",
            teamId = "teamId",
            eventTime = createEventTime(),
            type = CardType.SECOND_YELLOW,
            reason = CardReason.UNKNOWN
        )
    }

    /**
     * All three substitutions share id "eventId", the same on and off player ids and the same
     * team. A consumer keyed by id or player sees one substitution.
     */
    private fun createEventSubstitute(): SoccerEventSubstituteEntity {
        return SoccerEventSubstituteEntity(
            id = "eventId",
            eventTime = createEventTime(),
            playerOnId = "onId",
            playerOffId = "offId",
            teamId = "teamId"
        )
    }

    /**
     * startDate and endDate hold label text, not formatted dates. The same tournament values
     * appear in every competition built here.
     */
    private fun createTournament(): SoccerMatchTournamentEntity {
        return SoccerMatchTournamentEntity(
            id = "tournament id",
            name = "tournament name",
            startDate = "tournament start",
            endDate = "tournament end"
        )
    }

    /**
     * Every goal, card, substitution and comment gets this time: first half, minute 24, no added
     * time.
     */
    private fun createEventTime(): SoccerEventTimeEntity {
        return SoccerEventTimeEntity(
            period = SoccerEventPeriod.FIRST_HALF,
            time = 24,
            additionalTime = 0
        )
    }

    /**
     * The home side is always 4 and the away side 1.
     */
    private fun createStatsIntValue(): SoccerMatchStatsIntValueEntity {
        return SoccerMatchStatsIntValueEntity(homeValue = 4, awayValue = 1)
    }

    /**
     * Uses the same 4 to 1 split as the int stats, in float form. For possession this means the
     * two values do not add up to 100.
     */
    private fun createStatsFloatValue(): SoccerMatchStatsFloatValueEntity {
        return SoccerMatchStatsFloatValueEntity(homeValue = 4.0f, awayValue = 1.0f)
    }

    /**
     * Possession is the only float stat. The other five each get a new int pair, so every stat
     * shows home 4 and away 1.
     */
    private fun createMatchStats(): SoccerMatchStatsEntity {
        return SoccerMatchStatsEntity(
            possession = createStatsFloatValue(),
            shotsOnGoal = createStatsIntValue(),
            fouls = createStatsIntValue(),
            duelsWon = createStatsIntValue(),
            corners = createStatsIntValue(),
            offsides = createStatsIntValue()
        )
    }
}
