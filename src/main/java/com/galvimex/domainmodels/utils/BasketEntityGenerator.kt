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

/**
 * Builds fixed basketball sample entities. A fresh object graph comes back on every call.
 */
object BasketEntityGenerator {

    /**
     * The status is LIVE, so hasScore() is true and the score is meant to be shown.
     */
    fun createMatchEntity() = BasketMatchEntity(
        id = "matchId",
        homeTeam = createTeamEntity(),
        awayTeam = createTeamEntity(),
        status = MatchStatusEntity.LIVE,
        score = CommonEntityGenerator.createScore(),
        date = DateTime.nowUnixLong(),
        competition = CommonEntityGenerator.createCompetition(),
        venue = createVenue(),
        details = createMatchDetails()
    )

    /**
     * The five standings rows are identical copies of one template.
     */
    fun createDivisionStandings() = BasketDivisionEntity(
        divisionId = "divisionId",
        divisionName = "div_name",
        conference = "conference",
        standings = (0 until 5).map { createStandingsEntity() }
    )

    /**
     * The conference id literal reads "divisionId", the same as in the division sample.
     */
    fun createConferenceStandings() = BasketConferenceEntity(
        conferenceId = "divisionId",
        conferenceName = "div_name",
        standings = (0 until 5).map { createStandingsEntity() }
    )

    /**
     * The two leading zeros are positional, and the quarter and extra-time scores all repeat the
     * shared sample score.
     */
    private fun createMatchDetails() = BasketMatchDetailsEntity(
        0,
        0,
        firstQuarter =  CommonEntityGenerator.createScore(),
        secondQuarter =  CommonEntityGenerator.createScore(),
        thirdQuarter =  CommonEntityGenerator.createScore(),
        fourthQuarter =  CommonEntityGenerator.createScore(),
        extraTimeTime = (0 until 2).map { CommonEntityGenerator.createScore() },
        stats = createStats(),
        playByPlays = (0 until 5).map { createPlayByPlay() },
        matchLineup = createLineup()
    )

    /**
     * Each goal entry holds made, attempted and a ratio. For example 37 of 96 gives 0.385, and 18
     * of 21 gives 0.857.
     */
    private fun createStats() = BasketMatchStatsEntity(
        totalScore = BasketTeamGoalsStatsEntity(
            home = BasketGoalsStatsEntity(37, 96, 0.385F),
            away = BasketGoalsStatsEntity(36, 87, 0.414F)
        ),
        shots = BasketTeamGoalsStatsEntity(
            home = BasketGoalsStatsEntity(18, 21, 0.857F),
            away = BasketGoalsStatsEntity(14, 21, 0.667F)
        ),
        shots3 = BasketTeamGoalsStatsEntity(
            home = BasketGoalsStatsEntity(8, 33, 0.242F),
            away = BasketGoalsStatsEntity(11, 32, 0.344F)
        ),
        assists = BasketCommonStatsEntity(50, 48),
        errors = BasketCommonStatsEntity(13, 9),
        fouls = BasketCommonStatsEntity(37, 39),
        defence = BasketCommonStatsEntity(22, 23),
        offence = BasketCommonStatsEntity(14, 16),
        stealsNo = BasketCommonStatsEntity(12, 11),
        steals = BasketCommonStatsEntity(4, 5),
        blocks = BasketCommonStatsEntity(23, 21)
    )

    /**
     * Home and away come from the same template, four identical players each.
     */
    private fun createLineup() = BasketMatchLineupEntity(
        home = createTeamLineup(),
        away = createTeamLineup()
    )

    private fun createTeamLineup() = BasketMatchTeamLineupEntity(
        players = (0 until 4).map { createPlayerLineup() }
    )

    private fun createPlayerLineup() = BasketPlayerLineupEntity(
        playerId = "playerId",
        number = "12",
        firstName = "First",
        lastName = "Last"
    )

    private fun createPlayByPlay() = BasketMatchPlayByPlayEntity(
        playId = "playId",
        teamId = "teamId",
        time = 11,
        gameTime = 4.5F,
        quota = 3,
        unit = "2",
        awayScore = 32,
        homeScore = 29,
        text = "Three points attempt"
    )

    /**
     * Attendance is above capacity, which covers the case where attendance exceeds capacity.
     */
    private fun createVenue() = BasketVenueEntity(
        id = "venueId",
        name = "name",
        capacity = 12345,
        attendance = 13245
    )

    /**
     * The numbers are independent literals, so the win rate and points difference do not follow
     * from won, lost or points.
     */
    private fun createStandingsEntity() = BasketStandingsEntity(
        position = 1,
        teamRating = 1,
        standingsType = BasketStandingsType.DIVISION,
        team = createTeamEntity(),
        won = 4,
        lost = 4,
        tie = 0,
        totalWinRate = 0.875F,
        pointsFor = 4,
        pointsAgainst = 6,
        pointsDifference = 2.0F)

    private fun createTeamEntity() = BasketTeamEntity(
        id = "teamId",
        logoUrl = "logo_image_url.jpg",
        name = "name",
        shortName = "short",
        abbr = "abbr"
    )

}
