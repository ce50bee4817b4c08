/*
 * Decodes golf leaderboard, tournament-list and ranking responses from inline JSON with a lenient
 * decoder that skips unknown keys. One tournament fixture is reused as the leaderboard's
 * tournament object and as the single entry of the tournament list.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class GolfFeedTest {

    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    private val tournament = """{"id":"t1","name":"Open","startDate":"2026-07-16Z","endDate":"2026-07-19Z",
        "format":"Stroke","active":"no","prizeMoney":1000000,"prizeCurrency":"USD","winAfterPlayoff":"no",
        "lastUpdated":"2026-07-19T18:00:00Z","winningPeopleId":"p1","winningPeople":"A. Player",
        "tour":{"id":"tr1","name":"World Tour"},"competition":{"areaId":"a1","areaName":"World","lastUpdated":null},
        "tourCalendar":{"id":"c1","name":"2026"},"rounds":{"round":[{"id":"r1","name":"Round 1"}]},
        "people":{"person":{"persons":{"p1":{"id":"p1","firstName":"Ann","lastName":"Player","matchName":"A. Player"}}}},
        "venue":[{"id":"v1","name":"Links"}]}"""

    @Test
    fun leaderBoardDecodesWithItsTournamentAndPlayers() {
        val board = json.decodeFromString<GolfLeaderBoardResponse>("""{"leaderBoard":{"lastUpdated":"x","tournament":$tournament}}""")
        val decoded = board.leaderBoard!!.tournament!!

        // Persons form a map keyed by id, so the winner's id, p1, finds the person entry whose
        // first name is checked.
        assertEquals("Ann", decoded.people!!.person!!.persons[decoded.winningPeopleId]!!.firstName)
        assertEquals(listOf("Round 1"), decoded.rounds!!.round!!.map { it.name })
        assertEquals("World Tour", decoded.tour!!.name)
        assertEquals("Links", decoded.venue!!.single().name)
        // The array under the key "tournament" decodes into the tournaments property, giving one
        // entry.
        assertEquals(1, json.decodeFromString<GolfTournamentResponse>("""{"lastUpdated":null,"tournament":[$tournament]}""").tournaments!!.size)
    }

    @Test(expected = SerializationException::class)
    fun rankingsWithoutTheirListFailToDecode() {
        // The ranking list is absent here, and the test expects decoding to throw
        // SerializationException rather than return an object without it.
        json.decodeFromString<GolfRankingResponse>("""{"rankings":{"lastUpdated":"x","type":{"name":"World","date":"2026-01-01"}}}""")
    }
}
