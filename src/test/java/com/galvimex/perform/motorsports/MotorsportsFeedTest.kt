/*
 * Decodes a motorsports rankings response and a single race from inline JSON, where counts such as
 * points and wins arrive as strings. Several assertions build text with string templates, so they
 * rest on the models' toString output as well as on their fields.
 */
package com.galvimex.perform.motorsports

import com.galvimex.perform.motorsports.race.Race
import com.galvimex.perform.motorsports.ranking.RankingsResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MotorsportsFeedTest {

    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    @Test
    fun rankingsAndRacesDecode() {
        val rankings = json.decodeFromString<RankingsResponse>("""{"lastUpdated":"2026-03-01",
            "championship":{"id":"ch1","name":"World Championship"},
            "championshipCalendar":{"id":"cc1","name":"2026","lastUpdated":"x",
              "teamRanking":[{"position":"1","id":"tm1","racesWithPoints":"3","podiums":"4","area":"Italy",
                "team":"Red Team","areaId":"it","wins":"2","totalPoints":"80"}],
              "peopleRanking":[{"position":"1","lastName":"Driver","nationalityId":"mc","teamAreaId":"it",
                "teamArea":"Italy","team":"Red Team","runnerUp":"1","third":"0","teamId":"tm1","id":"d1",
                "driverNumber":"16","racesWithPoints":"3","nationality":"Monaco","firstName":"Carl",
                "totalPoints":"55","wins":"2"}]}}""")
        val race = json.decodeFromString<Race>("""{"id":"r1","startDate":"2026-03-06","winningTeam":"Red Team",
            "session":[{"id":"s1","name":"Qualifying"},{"id":"s2","name":"Race"}],
            "championshipCalendar":{"id":"cc1","name":"2026"},"name":"Grand Prix","lastUpdated":"x",
            "circuit":{"id":"c1","areaName":"Bahrain","name":"Sakhir","lastUpdated":"x","officialName":"BIC","areaId":"bh"},
            "winningPeopleId":"d1","endDate":"2026-03-08","winningTeamId":"tm1","winningPeople":"C. Driver",
            "competition":{"id":"f1","areaName":"World","name":"Formula","lastUpdated":"x","shortName":"F","areaId":"w"}}""")

        assertEquals("World Championship", rankings.championship!!.name)
        // The calendar prints its name, 2026, the team row prints its team, and the driver row
        // prints the last name, giving "2026: Red Team, Driver".
        assertEquals("2026: Red Team, Driver", with(rankings.championshipCalendar!!) { "$this: ${teamRanking.single()}, ${peopleRanking.single()}" })
        // The race prints its name, and the circuit prints its name, not its official name "BIC".
        assertEquals("Grand Prix at Sakhir", "$race at ${race.circuit}")
        // Sessions keep their feed order.
        assertEquals(listOf("Qualifying", "Race"), race.session.map { it.name })
        // A response with only lastUpdated still decodes, leaving the calendar null, so the
        // calendar is optional in the model.
        assertNull(json.decodeFromString<RankingsResponse>("""{"lastUpdated":"x"}""").championshipCalendar)
    }
}
