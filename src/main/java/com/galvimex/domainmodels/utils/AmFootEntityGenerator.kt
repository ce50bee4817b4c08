/*
 * Builds fully populated American football entities from fixed literals: a match with teams,
 * venue, lineup, quarter scores, drives, scoring plays and team stats, plus conference and
 * division standings and a list of leaders. The public functions are the entry points and call
 * private helpers that build each nested part anew, taking score and competition from
 * CommonEntityGenerator. No state is kept between calls. Every value is a literal except the match
 * date, which is read from the clock on each call, so two matches built at different moments
 * differ in dateInMillis.
 */
package com.galvimex.domainmodels.utils

import com.galvimex.domainmodels.amfoot.AmFootCommonStatsEntity
import com.galvimex.domainmodels.amfoot.AmFootCommonStatsFloatEntity
import com.galvimex.domainmodels.amfoot.AmFootLineupEntity
import com.galvimex.domainmodels.amfoot.AmFootMatchDetailsEntity
import com.galvimex.domainmodels.amfoot.AmFootMatchDriveEntity
import com.galvimex.domainmodels.amfoot.AmFootMatchEntity
import com.galvimex.domainmodels.amfoot.AmFootMatchStatsEntity
import com.galvimex.domainmodels.amfoot.AmFootPlayByPlayEntity
import com.galvimex.domainmodels.amfoot.AmFootPlayByPlayType
import com.galvimex.domainmodels.amfoot.AmFootPlayerLineupEntity
import com.galvimex.domainmodels.amfoot.AmFootTeamEntity
import com.galvimex.domainmodels.amfoot.AmFootVenueEntity
import com.galvimex.domainmodels.amfoot.leaders.AmFootPlayerLeaderEntity
import com.galvimex.domainmodels.amfoot.leaders.AmFootPlayerLeaderStats
import com.galvimex.domainmodels.amfoot.standings.AmFootConferenceEntity
import com.galvimex.domainmodels.amfoot.standings.AmFootDivisionEntity
import com.galvimex.domainmodels.amfoot.standings.AmFootStandingsEntity
import com.galvimex.domainmodels.amfoot.standings.AmFootStandingsType
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.soywiz.klock.DateTime

object AmFootEntityGenerator {

    /**
     * The id literal is "divisionId" here as well, and all 11 rows share one team, so the rows
     * cannot be told apart by team id.
     */
    fun createConferenceEntity() = AmFootConferenceEntity(
        id = "divisionId", name = "NFC", standings = (0 until 11).map { createStandingsEntity(AmFootStandingsType.CONFERENCE) }
    )

    /**
     * Five rows of DIVISION type, each equal to the others, under conference "NFC" to match the
     * conference entity above.
     */
    fun createDivisionEntity() = AmFootDivisionEntity(
        id = "divisionId", name = "West", conference = "NFC", standings = (0 until 5).map { createStandingsEntity(AmFootStandingsType.DIVISION) }
    )

    /**
     * Five leaders that all come from one template, so every entry carries rank 1 and the same
     * player id.
     */
    fun createPlayerLeaderStats() = AmFootPlayerLeaderStats(
        name = "Touchdown", players = (0 until 5).map { createPlayerLeader() }
    )

    private fun createPlayerLeader() = AmFootPlayerLeaderEntity(
        rank = 1, playerId = "playerId", firstName = "Josh", lastName = "Black", value = "12"
    )

    /**
     * Positional arguments follow the constructor's parameter order, so reordering that
     * constructor silently shifts these numbers into other fields. The type names the table the
     * row stands in, as the standings mapper sets it.
     */
    private fun createStandingsEntity(type: AmFootStandingsType) = AmFootStandingsEntity(
        1,
        2,
        type,
        createTestAmFootTeamEntity(),
        2,
        1,
        1,
        0,
        4,
        21,
        -12,
        0.5F
    )

    /**
     * Status FINISHED with the 10–7 common score, so hasScore reports true. Home and away are the
     * same team, so code that tells the sides apart by teamId sees no difference.
     */
    fun createTestAmFootMatchEntity() = AmFootMatchEntity(
        matchId = "amfootmatchId",
        homeTeam = createTestAmFootTeamEntity(),
        awayTeam = createTestAmFootTeamEntity(),
        week = 4,
        dateInMillis = DateTime.nowUnixLong(),
        matchStatus = MatchStatusEntity.FINISHED,
        score = CommonEntityGenerator.createScore(),
        venue = createTestAmFootVenueEntity(),
        matchDetails = createTestAmFootMatchDetailsEntity(),
        competition = CommonEntityGenerator.createCompetition(),
        lineup = createTestAmFootLineupEntity()
    )

    /**
     * The sides have unequal sizes, two home players and one away, and all three share the id
     * "playerId".
     */
    private fun createTestAmFootLineupEntity() = AmFootLineupEntity(
        homeTeam = listOf(createTestAmFootPlayerLineupEntity(), createTestAmFootPlayerLineupEntity()),
        awayTeam = listOf(createTestAmFootPlayerLineupEntity())
    )

    /**
     * Position and image are null, so sample data also covers the nullable branches of this
     * entity.
     */
    private fun createTestAmFootPlayerLineupEntity() = AmFootPlayerLineupEntity(
        id = "playerId", firstName = "Michael", lastName = "Jordan", shirt = "12", image = null,
        position = null, isGamePlayed = true, isGameStarted = false
    )

    /**
     * The logo is null, so every team built here carries no image URL.
     */
    private fun createTestAmFootTeamEntity() = AmFootTeamEntity(
        teamId = "teamId", logoImageUrl = null, name = "Team name", shortName = "short", abbreviation = "abbr"
    )

    private fun createTestAmFootVenueEntity() = AmFootVenueEntity("venueId", "Venue name", 12345)

    /**
     * Every quarter and the single overtime entry reuse the 10–7 score, so they do not add up to
     * the match score: the first values of the four quarters alone sum to 40, against the match's
     * 10.
     */
    private fun createTestAmFootMatchDetailsEntity() = AmFootMatchDetailsEntity(
        0,
        0,
        qt1 =  CommonEntityGenerator.createScore(),
        qt2 =  CommonEntityGenerator.createScore(),
        qt3 =  CommonEntityGenerator.createScore(),
        qt4 =  CommonEntityGenerator.createScore(),
        otScores = listOf( CommonEntityGenerator.createScore()),
        stats = createTestAmFootMatchStatsEntity(),
        drives = listOf(createTestDriveEntity(), createTestDriveEntity()),
        scoringPlays = listOf(createTestPlayByPlay(), createTestPlayByPlay(), createTestPlayByPlay())
    )

    /**
     * The team id "te1" matches none of the teams built here, whose id is "teamId". The drive
     * holds one play while its plays count says 12.
     */
    private fun createTestDriveEntity() = AmFootMatchDriveEntity(
        driveId = "driveUd",
        teamId = "te1",
        periodId = "1",
        plays = 12,
        durationInSeconds = 71,
        yards = 124,
        driveText = "Drive Text",
        driveScore =  CommonEntityGenerator.createScore(),
        playByPlays = listOf(createTestPlayByPlay())
    )

    private fun createTestPlayByPlay() = AmFootPlayByPlayEntity(
        playId = "11",
        teamId = "te1",
        text = "Text",
        time = "11",
        down = "4",
        distance = "11",
        yardLine = "TB12",
        playType = AmFootPlayByPlayType.TOUCHDOWN
    )

    /**
     * The totals agree with their parts: 284 passing plus 37 rushing gives 321 total yards, and
     * 270 plus 124 gives 394. Yards per play follow too, 321/58 ≈ 5.5 and 394/75 ≈ 5.3, but
     * passing yards per attempt do not, since 284/35 ≈ 8.1 against 7.1.
     */
    private fun createTestAmFootMatchStatsEntity() = AmFootMatchStatsEntity(
        possession = AmFootCommonStatsEntity(1397, 2203),
        plays = AmFootCommonStatsEntity(58, 75),
        totalYards = AmFootCommonStatsEntity(321, 394),
        yardsPerPlay = AmFootCommonStatsFloatEntity(5.5F, 5.3F),
        passingYards = AmFootCommonStatsEntity(284, 270),
        passingYardsPerAttempt = AmFootCommonStatsFloatEntity(7.1F, 6.43F),
        passCompleted = AmFootCommonStatsEntity(29, 18),
        passAttempts = AmFootCommonStatsEntity(35, 40),
        rushYards = AmFootCommonStatsEntity(37, 124),
        rushYardsPerAttempt = AmFootCommonStatsFloatEntity(2.1F, 3.8F),
        rushAttempts = AmFootCommonStatsEntity(18, 33),
        fumbles = AmFootCommonStatsEntity(2, 0),
        interceptions = AmFootCommonStatsEntity(1, 0)
    )
}
