package com.galvimex.performmapper.amfoot

import com.galvimex.domainmodels.amfoot.standings.AmFootStandingsType
import com.galvimex.perform.amfoot.players.AmfootPlayerRankingResponse
import com.galvimex.perform.amfoot.players.AmfootPlayerStat
import com.galvimex.perform.amfoot.standing.AmfootStandingResponse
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
        assertEquals(listOf(1, 3, 40, 0), listOf(row.rank, row.matchesWon, row.pointsDifference, row.matchesTied))
        assertEquals(0.75f, row.winPercentage)
        assertEquals(AmFootStandingsType.DIVISION, division.standings.single().rankType)
        assertEquals(0, division.standings.single().rank)
    }

    @Test
    fun playerRankingFindsStatsByType() {
        val player = json.decodeFromString<AmfootPlayerRankingResponse>("""{"playerRanking":{"type":"passing",
            "player":[{"id":"p1","firstName":"Tom","lastName":"B","statistics":[{"type":"totalPassingYards","value":"4500","ranking":"1"}]}]}}""")
            .playerRanking!!.player!!.single()

        assertEquals("4500", player.getStatByName(AmfootPlayerStat.TYPE_TOTAL_PASSING_YARDS)!!.value)
        assertNull(player.getStatByName(AmfootPlayerStat.TYPE_TOTAL_RUSHING_YARDS))
    }
}
