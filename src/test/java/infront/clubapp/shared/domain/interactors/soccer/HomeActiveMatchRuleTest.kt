/*
 * Unit-tests HomeActiveMatchRule without Koin or Robolectric. A fixed ExactTime pins the current
 * time, and match builds minimal SoccerMatchEntity values that differ only in id, status and
 * kickoff. The three cases pin down the order the rule keeps: a live match beats both a recent
 * result and a coming fixture. A result more than a day old gives way to the next fixture, and
 * with nothing live or ahead the latest finished match is chosen.
 */
package infront.clubapp.shared.domain.interactors.soccer

import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity.FINISHED
import com.galvimex.domainmodels.soccer.MatchStatusEntity.LIVE
import com.galvimex.domainmodels.soccer.MatchStatusEntity.PRE_MATCH
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.SoccerMatchInfoEntity
import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import com.galvimex.domainmodels.soccer.SoccerMatchTimeEntity
import com.galvimex.domainmodels.soccer.SoccerRoundEntity
import com.galvimex.domainmodels.soccer.SoccerRoundTypeEntity
import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import infront.clubapp.shared.domain.utils.ExactTime
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeActiveMatchRuleTest {

    /**
     * A fixed current time, so offsets in hours give repeatable kickoffs.
     */
    private val now = 1_700_000_000_000L
    /**
     * One hour in milliseconds: 3_600_000.
     */
    private val hour = 60 * 60 * 1000L
    /**
     * The rule reads the time only through this ExactTime, which always returns now.
     */
    private val rule = HomeActiveMatchRule(object : ExactTime {
        override fun getTimeInMillis() = now
    })

    @Test
    fun liveMatchWinsOverRecentResultAndNextFixture() {
        val matches = listOf(
            match("1", FINISHED, now - 2 * hour),
            match("2", LIVE, now),
            match("3", PRE_MATCH, now + 48 * hour)
        )

        // Match 1 ended 2 hours ago, within a day, and match 3 starts in 48 hours, yet the LIVE
        // match 2 is chosen.
        assertEquals("2", rule.findActiveMatch(matches).matchId)
    }

    @Test
    fun resultOlderThanADayGivesWayToTheNextFixture() {
        val matches = listOf(
            match("1", FINISHED, now - 25 * hour),
            match("2", PRE_MATCH, now + 24 * hour),
            match("3", PRE_MATCH, now + 48 * hour)
        )

        // Match 1, at now minus 25 hours, is past the one-day window. The nearest fixture, match 2
        // at plus 24 hours, wins over match 3 at plus 48.
        assertEquals("2", rule.findActiveMatch(matches).matchId)
    }

    @Test
    fun seasonOverGivesTheLastMatch() {
        val matches = listOf(match("1", FINISHED, now - 50 * hour), match("2", FINISHED, now - 30 * hour))

        // Both matches are finished and more than a day old, at minus 50 and minus 30 hours. The
        // later of them, match 2, is returned.
        assertEquals("2", rule.findActiveMatch(matches).matchId)
    }

    private fun match(id: String, status: MatchStatusEntity, date: Long): SoccerMatchEntity {
        // Both sides get the same team, named after the match id. The teams play no part in these
        // cases.
        val team = SoccerTeamEntity(id, null, null, null, null)
        return SoccerMatchEntity(
            matchId = id,
            homeTeam = team,
            awayTeam = team,
            dateInMillis = date,
            isTba = false,
            matchStatus = status,
            matchInfo = SoccerMatchInfoEntity(
                SoccerRoundEntity("r", null, null, SoccerRoundTypeEntity.values().first()), null, null, null, null, null
            ),
            matchTime = SoccerMatchTimeEntity(null, 0, 0, SoccerMatchPeriod.FIXTURE),
            liveData = null
        )
    }
}
