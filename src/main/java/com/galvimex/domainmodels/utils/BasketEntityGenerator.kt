/*
 * Builds basketball entities from fixed literals: a live match with teams, venue, quarter and
 * overtime scores, stats, play-by-play and lineups, plus division and conference standings. The
 * public functions are the entry points, and private helpers build each nested part anew on every
 * call, with score and competition taken from CommonEntityGenerator. Nothing is kept between
 * calls, and only the match date varies, since it is read from the clock each time.
 */
package com.galvimex.domainmodels.utils

import com.galvimex.domainmodels.basket.BasketCommonStatsEntity
import com.galvimex.domainmodels.basket.BasketGoalsStatsEntity
import com.galvimex.domainmodels.basket.BasketMatchDetailsEntity
import com.galvimex.domainmodels.basket.BasketMatchEntity
import com.galvimex.domainmodels.basket.BasketMatchLineupEntity
import com.galvimex.domainmodels.basket.BasketMatchPlayByPlayEntity
import com.galvimex.domainmodels.basket.BasketMatchStatsEntity
import com.galvimex.domainmodels.basket.BasketMatchTeamLineupEntity
import com.galvimex.domainmodels.basket.BasketPlayerLineupEntity
import com.galvimex.domainmodels.basket.BasketTeamEntity
import com.galvimex.domainmodels.basket.BasketTeamGoalsStatsEntity
import com.galvimex.domainmodels.basket.BasketVenueEntity
import com.galvimex.domainmodels.basket.standings.BasketConferenceEntity
import com.galvimex.domainmodels.basket.standings.BasketDivisionEntity
import com.galvimex.domainmodels.basket.standings.BasketStandingsEntity
import com.galvimex.domainmodels.basket.standings.BasketStandingsType
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.soywiz.klock.DateTime

object BasketEntityGenerator {

    /**
     * Status LIVE with the 10–7 common score, so hasScore reports true. Home and away are the same
     * team, both with teamId "teamId".
     */
    fun createMatchEntity() = BasketMatchEntity(
        matchId = "matchId",
        homeTeam = createTeamEntity(),
        awayTeam = createTeamEntity(),
        matchStatus = MatchStatusEntity.LIVE,
        score = CommonEntityGenerator.createScore(),
        dateInMillis = DateTime.nowUnixLong(),
        competition = CommonEntityGenerator.createCompetition(),
        venue = createVenue(),
        details = createMatchDetails()
    )

    /**
     * Five DIVISION rows, each equal to the others since they come from one template and one team.
     */
    fun createDivisionStandings() = BasketDivisionEntity(
        id = "divisionId",
        name = "div_name",
        conference = "conference",
        standings = (0 until 5).map { createStandingsEntity(BasketStandingsType.DIVISION) }
    )

    /**
     * Shares the id "divisionId" and the name "div_name" with the division standings, so the two
     * entities cannot be told apart by id.
     */
    fun createConferenceStandings() = BasketConferenceEntity(
        id = "divisionId",
        name = "div_name",
        standings = (0 until 5).map { createStandingsEntity(BasketStandingsType.CONFERENCE) }
    )

    /**
     * All four quarters and both overtime entries reuse the 10–7 score, so they do not sum to the
     * match score. The five plays are identical copies.
     */
    private fun createMatchDetails() = BasketMatchDetailsEntity(
        0,
        0,
        qt1 =  CommonEntityGenerator.createScore(),
        qt2 =  CommonEntityGenerator.createScore(),
        qt3 =  CommonEntityGenerator.createScore(),
        qt4 =  CommonEntityGenerator.createScore(),
        otScores = (0 until 2).map { CommonEntityGenerator.createScore() },
        stats = createStats(),
        playByPlays = (0 until 5).map { createPlayByPlay() },
        lineup = createLineup()
    )

    /**
     * Each goal entry holds made, attempted and a ratio. For example 37 of 96 gives 0.385, and 18
     * of 21 gives 0.857. Total rebounds are the offensive plus the defensive ones.
     */
    private fun createStats() = BasketMatchStatsEntity(
        fieldGoals = BasketTeamGoalsStatsEntity(
            home = BasketGoalsStatsEntity(37, 96, 0.385F),
            away = BasketGoalsStatsEntity(36, 87, 0.414F)
        ),
        freeThrows = BasketTeamGoalsStatsEntity(
            home = BasketGoalsStatsEntity(18, 21, 0.857F),
            away = BasketGoalsStatsEntity(14, 21, 0.667F)
        ),
        threePointFieldGoals = BasketTeamGoalsStatsEntity(
            home = BasketGoalsStatsEntity(8, 33, 0.242F),
            away = BasketGoalsStatsEntity(11, 32, 0.344F)
        ),
        totalRebounds = BasketCommonStatsEntity(50, 48),
        offensiveRebounds = BasketCommonStatsEntity(13, 9),
        defensiveRebounds = BasketCommonStatsEntity(37, 39),
        assists = BasketCommonStatsEntity(22, 23),
        turnovers = BasketCommonStatsEntity(14, 16),
        steals = BasketCommonStatsEntity(12, 11),
        blocks = BasketCommonStatsEntity(4, 5),
        personalFouls = BasketCommonStatsEntity(23, 21)
    )

    /**
     * The home and away lineups are built separately but hold equal contents: four players each,
     * all with id "playerId".
     */
    private fun createLineup() = BasketMatchLineupEntity(
        homeTeamLineup = createTeamLineup(),
        awayTeamLineup = createTeamLineup()
    )

    private fun createTeamLineup() = BasketMatchTeamLineupEntity(
        players = (0 until 4).map { createPlayerLineup() }
    )

    private fun createPlayerLineup() = BasketPlayerLineupEntity(
        id = "playerId",
        shirt = "12",
        firstName = "First",
        lastName = "Last"
    )

    /**
     * The play's scores leave the away side ahead, 32 to 29. Seconds is a Float, so 11 minutes and
     * 4.5 seconds is kept as given.
     */
    private fun createPlayByPlay() = BasketMatchPlayByPlayEntity(
        id = "playId",
        teamId = "teamId",
        minutes = 11,
        seconds = 4.5F,
        pointsScored = 3,
        periodId = "2",
        awayScore = 32,
        homeScore = 29,
        comment = "Three points attempt"
    )

    /**
     * Attendance 13245 exceeds capacity 12345 by 900, so code that assumes attendance stays within
     * capacity meets a counter-case here.
     */
    private fun createVenue() = BasketVenueEntity(
        id = "venueId",
        name = "name",
        capacity = 12345,
        attendance = 13245
    )

    /**
     * The numbers are independent literals, so the percentage and games back do not follow from
     * the match counts. The type names the table the row stands in, as the standings mapper sets it.
     */
    private fun createStandingsEntity(type: BasketStandingsType) = BasketStandingsEntity(
        rank = 1,
        seed = 1,
        rankType = type,
        team = createTeamEntity(),
        matchesPlayed = 4,
        matchesWon = 4,
        matchesLost = 0,
        percentage = 0.875F,
        pointsScored = 4,
        pointsConceded = 6,
        gamesBack = 2.0F)

    /**
     * Unlike the American football team, this one has a non-null logo URL.
     */
    private fun createTeamEntity() = BasketTeamEntity(
        teamId = "teamId",
        logoImageUrl = "logo_image_url.jpg",
        name = "name",
        shortName = "short",
        abbreviation = "abbr"
    )

}
