/*
 * Checks that MatchCenterInteractor loads the finished sample match with score, goals, cards,
 * substitutions, lineups and stats. An unknown match id must turn into an ERROR response. setUp
 * starts Koin with interactorsModule and tearDown stops it. Each test reads only the first
 * emission of the interactor's flow.
 */
package infront.clubapp.shared.domain.interactors.soccer

import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsIntValueEntity
import com.galvimex.domainmodels.soccer.details.event.CardType
import com.galvimex.domainmodels.soccer.details.event.SoccerEventPeriod
import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity
import infront.clubapp.main.di.interactorsModule
import infront.clubapp.shared.TestServer
import infront.clubapp.shared.data.soccer.OptaSample
import infront.clubapp.shared.domain.interactors.lifecycle.LifecycleInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchCenterInteractorTest {

    private lateinit var interactor: MatchCenterInteractor

    @Before
    fun setUp() {
        interactor = TestServer.startKoin(interactorsModule).koin.get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun finishedMatchComesWithLineupsEventsAndStats() = runBlocking {
        val response = interactor.loadMatch(OptaSample.FINISHED_MATCH, LifecycleInfo()).first()

        // CONTENT here; the unknown match below yields ERROR.
        assertEquals(MatchCenterResponseStatus.CONTENT, response.status)
        // Both !! fail the test if the response holds no data or the match has no live data.
        val live = response.data!!.liveData!!
        // Matches the 1–3 result noted on FINISHED_MATCH.
        assertEquals(ScoreEntity(1, 3), live.score)
        assertEquals(ScoreEntity(1, 1), live.halfTimeScore)
        // Four goals (1 + 3), of which only the third is a penalty.
        assertEquals(listOf(false, false, true, false), live.goals.map { it.isPenalty })
        // minute 93 of the second half is 90 plus 3 added
        assertEquals(SoccerEventTimeEntity(SoccerEventPeriod.SECOND_HALF, 90, 3), live.goals.last().eventTime)
        // Two yellows and then a second yellow, in the order the events occurred.
        assertEquals(listOf(CardType.YELLOW, CardType.YELLOW, CardType.SECOND_YELLOW), live.cards.map { it.type })
        assertEquals(3, live.substitutions.size)
        val home = live.lineup!!.homeTeam
        // 11 on the pitch and 3 on the bench for the home side.
        assertEquals(listOf(11, 3), listOf(home.pitch.size, home.bench.size))
        assertNotNull(home.formation)
        // The rounded possession values are whole numbers, 45 and 55, which here add up to 100.
        assertEquals(SoccerMatchStatsIntValueEntity(45, 55), live.matchStats!!.getRoundedPossession())
    }

    @Test
    fun unknownMatchGivesAnErrorResponse() = runBlocking {
        // An id the server does not know yields an ERROR response in the flow instead of an
        // exception. This differs from the repositories, which throw ClientRequestException.
        val response = interactor.loadMatch("no-such-match", LifecycleInfo()).first()

        assertEquals(MatchCenterResponseStatus.ERROR, response.status)
    }
}
