/*
 * Decodes baseball standings and match feeds and maps them with the sport's mappers. The same two
 * standings rows serve divisions, conferences and the league. The match feed is decoded with the
 * soccer match model, which BaseballMatchMapper accepts.
 */
package com.galvimex.performmapper.baseball

import com.galvimex.domainmodels.baseball.standings.BaseballStandingsType
import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.perform.baseball.BaseballStandingResponse
import com.galvimex.perform.soccer.SoccerMatch
import com.galvimex.performmapper.common.MatchCommonMapper
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BaseballFeedTest {

    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    private val rows = """[{"rank":1,"contestantId":"bos","contestantName":"Boston","winPercentage":0.6,"gamesBack":0,
        "matchesPlayed":10,"matchesWon":6,"matchesLost":4,"pointsScored":50,"pointsConceded":40},
        {"rank":2,"contestantId":"nyy","contestantName":"New York","winPercentage":0.5,"gamesBack":1.5,
        "matchesPlayed":10,"matchesWon":5,"matchesLost":5,"pointsScored":45,"pointsConceded":44}]"""

    @Test
    fun standingsFeedMapsToDivisionsAndConferences() {
        // The conference id is the bare number 5 here and comes out of the mapper as the string
        // "5".
        val response = json.decodeFromString<BaseballStandingResponse>("""{"teamStandings":{
            "divisions":{"division":[{"id":"d1","title":"East","conference":"American League","ranking":$rows}]},
            "conferences":{"conference":[{"id":5,"title":"American League","ranking":$rows}]},
            "league":{"ranking":$rows}}}""")
        val mapper = BaseballStandingsMapper()

        val division = mapper.mapDivision(response.divisions!!.single())
        val conference = mapper.mapConference(response.conferences!!.single())

        assertEquals("American League", division.conference)
        assertEquals(listOf(BaseballStandingsType.DIVISION), division.standings.map { it.rankType }.distinct())
        assertEquals("Boston", division.standings.first().team.name)
        // The feed has no logo, so the mapped team's logo is null.
        assertNull(division.standings.first().team.logo)
        // The second row's gamesBack of 1.5 in the feed carries over as a float.
        assertEquals(1.5f, division.standings[1].gamesBack)
        assertEquals("5", conference.id)
        assertEquals(listOf(BaseballStandingsType.CONFERENCE), conference.standings.map { it.rankType }.distinct())
        // The league block decodes straight to its two ranking rows.
        assertEquals(2, response.league!!.size)
    }

    @Test
    fun matchFeedMapsToTheMatchEntityOrToNothingWithoutItsTeams() {
        val contestants = """[{"id":"bos","name":"Boston","position":"home"},{"id":"nyy","name":"New York","position":"away"}]"""
        // Only the contestant array changes between calls, so passing "[]" shows how the mapper
        // treats a match with no teams.
        fun match(contestant: String) = json.decodeFromString<SoccerMatch>("""{"matchInfo":{"id":"g1","date":"2026-04-02Z",
            "competition":{"id":"mlb","name":"MLB"},"venue":{"id":"f","shortName":"Fenway"},"contestant":$contestant},
            "liveData":{"matchDetails":{"matchStatus":"Playing","scores":{"total":{"home":3,"away":2}}}}}""")
        val mapper = BaseballMatchMapper(MatchCommonMapper(), BaseballTeamMapper())

        val entity = mapper.mapMatch(match(contestants))!!

        assertEquals(listOf("Boston", "New York"), listOf(entity.homeTeam.name, entity.awayTeam.name))
        // The date has no time field, so the expected value is that day's midnight in UTC epoch
        // milliseconds.
        assertEquals(1775088000000L, entity.date)
        // A Playing status is live and carries its 3-2 total as the score.
        assertEquals(MatchStatusEntity.LIVE to ScoreEntity(3, 2), entity.matchStatus to entity.score)
        assertEquals("Fenway", entity.venue!!.name)
        assertEquals("MLB", entity.competition!!.name)
        // With no contestants there is no home or away team, and mapMatch returns null instead of
        // a partial entity.
        assertNull(mapper.mapMatch(match("[]")))
    }
}
