/*
 * Runs HomeResultsInteractor against TestServer's Opta sample and checks that the home results
 * carousel centres on the live match. The config is loaded first, so the interactor reads the
 * server's competitions, league and cup. One ExactTime is shared by the active-match rule and the
 * start time passed in. The interactor's flow is read until it leaves LOADING.
 */
package infront.clubapp.shared.domain.interactors

import infront.clubapp.shared.TestServer
import infront.clubapp.shared.assembly.Assembly
import infront.clubapp.shared.data.soccer.OptaSample
import infront.clubapp.shared.domain.interactors.lifecycle.LifecycleInfo
import infront.clubapp.shared.domain.interactors.soccer.HomeActiveMatchRule
import infront.clubapp.shared.domain.models.home.HomeItemState
import infront.clubapp.shared.domain.models.home.ResultsInfo
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeResultsInteractorTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun carouselCentresOnTheLiveMatch() = runBlocking {
        val koin = TestServer.startKoin().koin
        // loadConfig runs before the interactor is built, so it works from the server config
        // rather than the bundled one.
        val configRepository = koin.get<ConfigRepository>().also { it.loadConfig() }
        // The same clock gives the rule its current time and gives getResults its start time, so
        // both agree on what now is.
        val exactTime = koin.get<Assembly>().createExactTime()
        val interactor = HomeResultsInteractor(configRepository, koin.get(), HomeActiveMatchRule(exactTime))

        // The flow can emit LOADING first. first with a predicate skips that and takes the first
        // settled state.
        val results = interactor.getResults(exactTime.getTimeInMillis(), OptaSample.CLUB, ResultsInfo, LifecycleInfo())
            .first { it.state != HomeItemState.LOADING }

        // The !! fails the test if the settled state carries no data, for example on an error.
        val data = results.data!!
        assertEquals(OptaSample.LIVE_MATCH, data.activeMatchId)
        // two matches before the live one and three from it on, league and cup together
        assertEquals(5, data.matches.size)
        assertEquals(OptaSample.LIVE_MATCH, data.matches[2].matchId)
    }
}
