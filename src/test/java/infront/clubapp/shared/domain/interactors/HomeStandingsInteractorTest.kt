/*
 * Checks that HomeStandingsInteractor builds the home mini table from the league's total
 * standings. The league is taken from the loaded server config by its season id. The interactor's
 * flow is read until it leaves LOADING.
 */
package infront.clubapp.shared.domain.interactors

import infront.clubapp.shared.TestServer
import infront.clubapp.shared.data.soccer.OptaSample
import infront.clubapp.shared.domain.interactors.lifecycle.LifecycleInfo
import infront.clubapp.shared.domain.models.home.HomeItemState
import infront.clubapp.shared.domain.models.home.StandingsInfo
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
class HomeStandingsInteractorTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun miniStandingsShowSixRowsOfTheLeagueTotalTable() = runBlocking {
        val koin = TestServer.startKoin().koin
        // Picks the league among the config's men competitions by season id. first throws if no
        // competition matches.
        val league = koin.get<ConfigRepository>().loadConfig().menCompetitions.first { it.seasonId == OptaSample.LEAGUE_SEASON }

        // The repository argument comes from Koin. first with a predicate skips LOADING emissions.
        val standings = HomeStandingsInteractor(koin.get()).getStandings(OptaSample.CLUB, league, StandingsInfo, LifecycleInfo())
            .first { it.state != HomeItemState.LOADING }

        val rows = standings.data!!.standings
        // the club leads the table, so the six rows are the first six
        assertEquals((1..6).toList(), rows.map { it.rank })
        assertEquals(OptaSample.CLUB, rows.first().team.teamId)
        // 7 matches, the same as in the total table of SoccerRepositoryTest. The home or away
        // tables would show 4 or 3.
        assertEquals(7, rows.first().matchesPlayed)
    }
}
