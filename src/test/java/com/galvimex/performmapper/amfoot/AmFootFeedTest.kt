/*
 * Decodes American football standings, player-ranking and match feeds from inline JSON and runs
 * them through the sport's mappers. The standings test reads conference and division rows, and the
 * ranking test looks up a player's stat by type. The match test builds an AmFootMatchMapper over a
 * team mapper and the shared MatchCommonMapper. It then checks teams, time, status, score and
 * quarter scores.
 */
package com.galvimex.performmapper.amfoot

import com.galvimex.domainmodels.amfoot.standings.AmFootStandingsType
import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.perform.amfoot.AmFootMatch
import com.galvimex.perform.amfoot.players.AmfootPlayerRankingResponse
import com.galvimex.perform.amfoot.players.AmfootPlayerStat
import com.galvimex.perform.amfoot.standing.AmfootStandingResponse
import com.galvimex.performmapper.common.MatchCommonMapper
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AmFootFeedTest {

    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    @Test
    fun standingsFeedMapsToConferenceAndDivisionRows() {
        val response = json.decodeFromString<AmfootStandingResponse>("""{"conference":[{"id":"nfc","title":"NFC",
            "ranking":[{"rank":"1","contestantId":"sf","contestantName":"San Francisco","winPercentage":"0.750",
            "matchesPlayed":"4","matchesWon":"3","matchesLost":"1","pointsScored":100,"pointsConceded":60,"netPoints":40}]}],
            "division":[{"id":"w","title":"West","conference":"NFC","ranking":[{"rank":"x","contestantId":"sea"}]}]}""")
        val mapper = AmFootStandingMapper()

        val conference = mapper.mapConference(response.conference!!.single())!!
        val division = mapper.mapDivision(response.division!!.single())!!
        val row = conference.standings.single()

        assertEquals("NFC", conference.name)
        assertEquals(AmFootStandingsType.CONFERENCE, row.rankType)
        assertEquals("San Francisco", row.team.name)
        // Numbers come from strings: rank 1, wins 3, a point difference of 40 (the feed's
        // netPoints, which is also 100 minus 60), and 0 tied because the feed has no tied count;
        // "0.750" becomes 0.75f.
        assertEquals(listOf(1, 3, 40, 0), listOf(row.rank, row.matchesWon, row.pointsDifference, row.matchesTied))
        assertEquals(0.75f, row.winPercentage)
        assertEquals(AmFootStandingsType.DIVISION, division.standings.single().rankType)
        // The division row's rank is the non-numeric "x", which maps to 0 instead of failing.
        assertEquals(0, division.standings.single().rank)
    }

    @Test
    fun playerRankingFindsStatsByType() {
        val player = json.decodeFromString<AmfootPlayerRankingResponse>("""{"playerRanking":{"type":"passing",
            "player":[{"id":"p1","firstName":"Tom","lastName":"B","statistics":[{"type":"totalPassingYards","value":"4500","ranking":"1"}]}]}}""")
            .playerRanking!!.player!!.single()

        assertEquals("4500", player.getStatByName(AmfootPlayerStat.TYPE_TOTAL_PASSING_YARDS)!!.value)
        // A stat type the player lacks gives null, so callers must handle a missing stat.
        assertNull(player.getStatByName(AmfootPlayerStat.TYPE_TOTAL_RUSHING_YARDS))
    }

    @Test
    fun matchFeedDecodesWithItsDrivesAndMapsToTheMatchEntity() {
        // The date argument is spliced into matchInfo with its own trailing comma, so one template
        // serves both a parseable and an unparseable date.
        fun match(date: String) = json.decodeFromString<AmFootMatch>("""{"matchInfo":{"id":"g1",$date"week":"4",
            "competition":{"id":"nfl","name":"NFL"},"venue":{"id":"v","shortName":"Stadium"},
            "contestant":[{"id":"sf","name":"San Francisco","position":"home"},{"id":"sea","name":"Seattle","position":"away"}]},
            "liveData":{"matchDetails":{"matchStatus":"Fixture","matchTimeMin":0,"matchDetailsExtra":{"attendance":"n/a"},
              "scores":{"total":{"home":0,"away":0},"q1":{"home":7,"away":3}}}},
            "period":[{"id":"1","drive":[{"number":"1","yards":"75","time":"4:12","plays":"9","contestantId":"sf",
              "contestantCode":"SF","homeScore":"7","awayScore":"0","driveOutcome":"Touchdown","scoringDrive":"yes",
              "message":[{"id":"m1","downDistance":"1st and 10","comment":"Pass complete","lastModified":null,"time":"15:00"}]}]}]}""")
        val mapper = AmFootMatchMapper(AmFootTeamMapper(), MatchCommonMapper())

        val feed = match(""""date":"2026-09-10Z","time":"00:20:00Z",""")
        val entity = mapper.mapMatch(feed)!!

        // Periods arrive under the key "period" and decode into timeline, each holding drives with
        // their play messages.
        assertEquals("Pass complete", feed.timeline!!.single()!!.drive!!.single()!!.message!!.single()!!.comment)
        assertEquals(listOf("sf", "sea"), listOf(entity.homeTeam.teamId, entity.awayTeam.teamId))
        // Week "4" becomes 4, and the date and time fields combine into UTC epoch milliseconds.
        assertEquals(4 to 1788999600000L, entity.week to entity.dateInMillis)
        assertEquals(MatchStatusEntity.PRE_MATCH, entity.matchStatus)
        // A Fixture is pre-match, and its 0-0 total gives no score, while the q1 scores still map
        // to qt1.
        assertNull(entity.score)
        assertEquals(ScoreEntity(7, 3), entity.matchDetails!!.qt1)
        // Attendance "n/a" is not a number and maps to null.
        assertNull(entity.venue!!.attendance)
        // With a day-and-month date and no time, mapMatch returns null for the whole match.
        assertNull(mapper.mapMatch(match(""""date":"10 Sept",""")))
    }
}
