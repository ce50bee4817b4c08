/*
 * Checks the test-data generators for soccer, basketball and American football. Their entities
 * must survive Java serialization unchanged, scoring matches must carry a score, basketball stats
 * must add up, and each standings table must label its rows with its own type. The roundTrip
 * helper writes a value to a byte array and reads it back. The copy is compared with equals, so
 * every nested type must be serializable and compare by value.
 */
package com.galvimex.domainmodels.utils

import com.galvimex.domainmodels.amfoot.standings.AmFootStandingsType
import com.galvimex.domainmodels.basket.standings.BasketStandingsType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class EntityGeneratorsTest {

    private fun <T : Serializable> roundTrip(value: T): Any {
        // use closes the ObjectOutputStream, which flushes its buffered data, before toByteArray
        // is called; reading the bytes earlier could give an incomplete stream.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() }
    }

    @Test
    fun generatedMatchesTravelWholeAsSerializable() {
        listOf(
            SoccerEntityGenerator.createMatch(),
            SoccerEntityGenerator.createMatchPreview(),
            SoccerEntityGenerator.createStageStandings(),
            BasketEntityGenerator.createMatchEntity(),
            BasketEntityGenerator.createConferenceStandings(),
            AmFootEntityGenerator.createTestAmFootMatchEntity(),
            AmFootEntityGenerator.createDivisionEntity()
        ).forEach { assertEquals(it, roundTrip(it)) }
    }

    @Test
    fun matchesWithAScoringStatusCarryTheirScore() {
        val basket = BasketEntityGenerator.createMatchEntity()
        val amFoot = AmFootEntityGenerator.createTestAmFootMatchEntity()
        val soccer = SoccerEntityGenerator.createMatch()

        assertTrue(basket.matchStatus.hasScore() && basket.score != null)
        assertTrue(amFoot.matchStatus.hasScore() && amFoot.score != null)
        assertNotNull(soccer.matchInfo.score)
        assertEquals("442", soccer.liveData!!.lineup!!.homeTeam.formation!!.formation)
    }

    @Test
    fun basketStatsAgreeWithTheirCounts() {
        val stats = BasketEntityGenerator.createMatchEntity().details!!.stats!!
        val goals = listOf(stats.fieldGoals, stats.freeThrows, stats.threePointFieldGoals)
            .flatMap { listOf(it!!.home!!, it.away!!) }

        // Percentage is made over attempts as a float, for example 40 made of 80 gives 0.5,
        // checked within 0.001 for both sides of all three shooting stats.
        goals.forEach { assertEquals(it.made.toFloat() / it.attempts, it.percentage!!, 0.001f) }
        // Total rebounds must equal offensive plus defensive rebounds, checked separately for home
        // and away.
        assertEquals(stats.offensiveRebounds!!.home + stats.defensiveRebounds!!.home, stats.totalRebounds!!.home)
        assertEquals(stats.offensiveRebounds!!.away + stats.defensiveRebounds!!.away, stats.totalRebounds!!.away)
    }

    @Test
    fun standingsRowsNameTheTableTheyStandIn() {
        // Collecting rank types into a set passes only when every row of the table has the one
        // expected type.
        assertEquals(setOf(BasketStandingsType.CONFERENCE),
            BasketEntityGenerator.createConferenceStandings().standings.map { it.rankType }.toSet())
        assertEquals(setOf(BasketStandingsType.DIVISION),
            BasketEntityGenerator.createDivisionStandings().standings.map { it.rankType }.toSet())
        assertEquals(setOf(AmFootStandingsType.CONFERENCE),
            AmFootEntityGenerator.createConferenceEntity().standings.map { it.rankType }.toSet())
        assertEquals(setOf(AmFootStandingsType.DIVISION),
            AmFootEntityGenerator.createDivisionEntity().standings.map { it.rankType }.toSet())
    }
}
