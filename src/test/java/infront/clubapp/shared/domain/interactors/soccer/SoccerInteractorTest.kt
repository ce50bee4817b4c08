/*
 * Checks that SoccerInteractor's schedule, asked for the cup season only, holds only cup matches
 * in date order. It also checks that a cup tie settled on penalties keeps the match score and the
 * shoot-out score apart. setUp starts Koin with interactorsModule and tearDown stops it.
 */
package infront.clubapp.shared.domain.interactors.soccer

import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import infront.clubapp.main.di.interactorsModule
import infront.clubapp.shared.TestServer
import infront.clubapp.shared.data.soccer.OptaSample
import infront.clubapp.shared.domain.interactors.lifecycle.LifecycleInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SoccerInteractorTest {

    private lateinit var interactor: SoccerInteractor

    @Before
    fun setUp() {
        interactor = TestServer.startKoin(interactorsModule).koin.get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun scheduleOfTheCupHoldsOnlyCupMatchesInDateOrder() = runBlocking {
        // Only the cup season is passed in, so no league match may appear.
        val schedule = interactor.getSchedule(listOf(OptaSample.CUP_SEASON), OptaSample.CLUB, LifecycleInfo()).first()

        val matches = schedule.matches
        // Competition is nullable, so a match without one would show up as null here and fail the
        // check.
        assertEquals(listOf(OptaSample.CUP, OptaSample.CUP), matches.map { it.matchInfo.competition?.id })
        // The finished match comes before the coming one, which follows from date order.
        assertEquals(listOf(MatchStatusEntity.FINISHED, MatchStatusEntity.PRE_MATCH), matches.map { it.matchStatus })
        // 1-1 after extra time, 4-3 on penalties: the total of 5-4 less the shoot-out
        assertEquals(ScoreEntity(1, 1), matches[0].matchInfo.score)
        // The shoot-out is kept separately as 4–3.
        assertEquals(ScoreEntity(4, 3), matches[0].matchInfo.penaltyScore)
    }
}
