/*
 * Checks the Perform soccer match mapper from raw feed JSON. match builds one match object from an
 * id, a contestant list and the liveData details. map wraps the given matches in a "match" array,
 * decodes it as a MatchResponse and runs mapMatchResponse, and each test asserts on the mapped
 * entities.
 */
package com.galvimex.performmapper.soccer

import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import com.galvimex.domainmodels.soccer.SoccerMatchTimeEntity
import com.galvimex.perform.MatchResponse
import com.galvimex.performmapper.utils.SoccerMapperFactory
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class SoccerMatchMapperTest {

    /**
     * Lenient parsing that ignores unknown keys lets each fixture carry only the fields its test
     * needs.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }
    private val mapper = SoccerMapperFactory.createMatchMapper()

    @Test
    fun liveMatchInStoppageTimeSplitsItsClock() {
        // Period 2, status Playing and minute 93 put the match three minutes past the 90-minute
        // mark.
        val matches = map(match("m1", """{"id":"h","position":"home"},{"id":"a","position":"away"}""", """"periodId":2,"matchStatus":"Playing","matchTime":93"""))

        val match = matches.single()
        assertEquals(MatchStatusEntity.LIVE, match.matchStatus)
        // The fixed date and time fields, both ending in Z, come out combined as epoch
        // milliseconds.
        assertEquals(1714589100000L, match.dateInMillis)
        // The clock keeps the raw "93" and is split into the half's 90-minute base, the added-time
        // figure and the period.
        assertEquals(SoccerMatchTimeEntity("93", 90, 4, SoccerMatchPeriod.SECOND_HALF), match.matchTime)
    }

    @Test
    fun matchWithoutAnAwayTeamIsLeftOut() {
        val matches = map(
            match("m1", """{"id":"h","position":"home"}""", """"matchStatus":"Fixture""""),
            match("m2", """{"id":"h","position":"home"},{"id":"a","position":"away"}""", """"matchStatus":"Fixture"""")
        )

        // m1 has only a home contestant, so only m2 survives the mapping.
        assertEquals(listOf("m2"), matches.map { it.matchId })
    }

    private fun match(id: String, teams: String, details: String) =
        """{"matchInfo":{"id":"$id","date":"2024-05-01Z","time":"18:45:00Z","contestant":[$teams]},"liveData":{"matchDetails":{$details}}}"""

    private fun map(vararg matches: String) =
        mapper.mapMatchResponse(json.decodeFromString(MatchResponse.serializer(), """{"match":[${matches.joinToString(",")}]}"""))
}
