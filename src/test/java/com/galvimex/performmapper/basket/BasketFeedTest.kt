package com.galvimex.performmapper.basket

import com.galvimex.domainmodels.basket.standings.BasketStandingsType
import com.galvimex.perform.basketball.standing.BasketballStandingResponse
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

        assertEquals(listOf("0.0", "1.0", "4.0"), items.map { it.getStrGamesBack() })
        assertEquals(listOf("0.800", "0.700", "0"), items.map { it.getWinPercent() })

        val conference = BasketStandingsMapper().mapConference(response.conference!!.single())!!
        assertEquals("East", conference.name)
        assertEquals(BasketStandingsType.CONFERENCE, conference.standings.first().rankType)
        assertEquals("New York", conference.standings[1].team.name)
        assertNull(conference.standings[1].gamesBack)
        assertEquals(4f, conference.standings[2].gamesBack)
    }
}
