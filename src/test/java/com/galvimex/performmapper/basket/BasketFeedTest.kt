/*
 * Decodes basketball standings and a full match feed and maps them with the sport's mappers. The
 * standings test calls commit on the response before reading games back and win percentage from
 * the decoded rows, then maps the conference. The match test builds one feed with a chosen status.
 * It then checks teams, time, quarter and overtime scores, shooting stats, lineup and message
 * order.
 */
package com.galvimex.performmapper.basket

import com.galvimex.domainmodels.basket.standings.BasketStandingsType
import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.perform.basketball.BasketballMatch
import com.galvimex.perform.basketball.standing.BasketballStandingResponse
import com.galvimex.performmapper.common.MatchCommonMapper
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BasketFeedTest {

    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    @Test
    fun standingsFeedWorksOutGamesBackAndMapsToConferences() {
        val response = json.decodeFromString<BasketballStandingResponse>("""{"stage":[{"conference":[{"id":"e",
            "title":"East","ranking":[
            {"rank":"1","contestantId":"bos","contestantClubName":"Boston","matchesPlayed":"10","matchesWon":"8","matchesLost":"2"},
            {"rank":"2","contestantId":"nyk","contestantClubName":"New York","matchesPlayed":"10","matchesWon":"7","matchesLost":"3"},
            {"rank":"3","contestantId":"phi","contestantClubName":"Philadelphia","matchesPlayed":"0","gamesBack":"4.0"}]}]}]}""")
        response.commit()
        val items = response.conference!!.single().ranking!!

        // Leader Boston is 0.0, and New York's 1.0 is half of its win gap plus its loss gap to the
        // leader, (8-7 + 3-2)/2. Philadelphia shows the feed's own 4.0.
        assertEquals(listOf("0.0", "1.0", "4.0"), items.map { it.getStrGamesBack() })
        // The percentage is wins over games played to three places: 8/10 gives 0.800, 7/10 gives
        // 0.700, and with 0 played the result is "0" instead of a division by zero.
        assertEquals(listOf("0.800", "0.700", "0"), items.map { it.getWinPercent() })

        val conference = BasketStandingsMapper().mapConference(response.conference!!.single())!!
        assertEquals("East", conference.name)
        assertEquals(BasketStandingsType.CONFERENCE, conference.standings.first().rankType)
        assertEquals("New York", conference.standings[1].team.name)
        // The mapped row does not carry the worked-out value: New York has no gamesBack in the
        // feed and maps to null, while Philadelphia keeps 4.
        assertNull(conference.standings[1].gamesBack)
        assertEquals(4f, conference.standings[2].gamesBack)
    }

    /**
     * Contestants are listed away first, so the home team must be picked by position, and the
     * status string is spliced in so one feed serves both Played and Fixture.
     */
    private fun match(status: String) = json.decodeFromString<BasketballMatch>("""{"matchInfo":{"id":"m1",
        "date":"2026-03-01Z","time":"18:30:00Z","competition":{"id":"nba","name":"NBA"},"venue":{"id":"v","shortName":"Arena"},
        "contestant":[{"id":"a","name":"Away","position":"away"},{"id":"h","name":"Home","code":"HOM","position":"home"}]},
        "liveData":{"matchDetails":{"matchStatus":"$status","matchTimeMin":48,"matchDetailsExtra":{"attendance":"18000"},
          "scores":{"total":{"home":101,"away":99},"q1":{"home":20,"away":30},"ot":[{"home":9,"away":7}]}},
          "lineUp":[{"contestantId":"h","player":[{"playerId":"p1","lastName":"Jones","shirtNumber":23}],
            "stat":[{"type":"fieldGoalsMade","value":"40"},{"type":"fieldGoalsAttempts","value":"80"},
              {"type":"3PointMade","value":"0"},{"type":"3PointAttempts","value":"0"},{"type":"personalFouls","value":"20"}]},
           {"contestantId":"a","player":[],"stat":[{"type":"fieldGoalsMade","value":"30"},{"type":"fieldGoalsAttempts","value":"75"},
              {"type":"3PointMade","value":"5"},{"type":"3PointAttempts","value":"20"}]}]},
        "messages":{"period":[{"id":"1","message":[{"id":"x","time":"2:40"},{"id":"y","time":"11:05"},{"id":"z","time":"11:30"}]}]}}""")

    @Test
    fun matchFeedMapsToTheMatchEntity() {
        val feed = match("Played")
        val mapper = BasketMatchMapper(BasketTeamMapper(), MatchCommonMapper())
        val entity = mapper.mapMatch(feed)!!
        val details = entity.details!!
        val stats = details.stats!!

        assertEquals(listOf("h", "a", "HOM"), listOf(entity.homeTeam.teamId, entity.awayTeam.teamId, entity.homeTeam.abbreviation))
        // The date and time fields combine into UTC epoch milliseconds.
        assertEquals(1772389800000L, entity.dateInMillis)
        assertEquals(MatchStatusEntity.FINISHED to ScoreEntity(101, 99), entity.matchStatus to entity.score)
        assertEquals(18000, entity.venue!!.attendance)
        assertEquals(listOf(ScoreEntity(20, 30), null), listOf(details.qt1, details.qt2))
        assertEquals(listOf(ScoreEntity(9, 7)), details.otScores)
        // Home shot 40 of 80, giving 0.5, while 0 of 0 three-pointers gives no percentage.
        assertEquals(0.5f, stats.fieldGoals!!.home!!.percentage)
        assertNull(stats.threePointFieldGoals!!.home!!.percentage)
        // Only the home side reports personalFouls, and the mapped stat is null.
        assertNull(stats.personalFouls)
        assertEquals("23", details.lineup!!.homeTeamLineup!!.players.single().shirt)
        // Times 2:40, 11:05 and 11:30 sort to z, y, x, latest first. Descending text order would
        // have put "2:40" first, so the sort compares the times as values.
        assertEquals(listOf("z", "y", "x"), feed.timeline!!.period!!.single().message!!.sorted().map { it.id })
        // A Fixture gives no score even though the feed carries a 101-99 total.
        assertNull(mapper.mapMatch(match("Fixture"))!!.score)
    }
}
