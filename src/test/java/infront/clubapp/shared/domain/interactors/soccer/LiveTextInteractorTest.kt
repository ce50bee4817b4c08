/*
 * Checks LiveTextInteractor's commentary for the finished sample match. It covers the count, the
 * newest-first order, comment types and the parsed event times. setUp starts Koin with
 * interactorsModule added so the interactor can be resolved, and tearDown stops it.
 */
package infront.clubapp.shared.domain.interactors.soccer

import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentType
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveTextInteractorTest {

    private lateinit var interactor: LiveTextInteractor

    @Before
    fun setUp() {
        // interactorsModule is added to TestServer's modules, so Koin can build
        // LiveTextInteractor.
        interactor = TestServer.startKoin(interactorsModule).koin.get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun commentaryComesNewestFirstWithTypesAndTimes() = runBlocking {
        // first() takes the first emission, which must already hold the whole commentary.
        val comments = interactor.getLiveText(OptaSample.FINISHED_MATCH, LifecycleInfo()).first()

        // Eleven entries, with FULL_TIME at the head and LINEUP at the tail, so the list runs
        // newest first.
        assertEquals(11, comments.size)
        assertEquals(SoccerEventCommentType.FULL_TIME, comments.first().type)
        assertEquals(SoccerEventCommentType.LINEUP, comments.last().type)
        val lastGoal = comments.first { it.type == SoccerEventCommentType.GOAL }
        // "90'+3'" in the second half, 15 seconds in
        assertEquals(SoccerEventTimeEntity(SoccerEventPeriod.SECOND_HALF, 90, 3, 15), lastGoal.eventTime)
        // The lineup entry carries -1 instead of a minute.
        assertEquals(-1, comments.last().eventTime.time)
    }
}
