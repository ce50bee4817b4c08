/*
 * Checks that SquadInteractor joins the CMS players with their season stats from the Opta sample.
 * The server config is loaded first, and the goalkeeper is checked for position, biography, player
 * stats and team stats. setUp starts Koin with interactorsModule and tearDown stops it.
 */
package infront.clubapp.shared.domain.interactors.soccer

import com.galvimex.domainmodels.soccer.details.PlayerPosition
import infront.clubapp.main.di.interactorsModule
import infront.clubapp.shared.TestServer
import infront.clubapp.shared.data.soccer.OptaSample
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SquadInteractorTest {

    private lateinit var koin: Koin

    @Before
    fun setUp() {
        koin = TestServer.startKoin(interactorsModule).koin
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun playersOfTheCmsGetTheirSeasonStats() = runBlocking {
        // The server config is loaded before the interactor is resolved and used.
        koin.get<ConfigRepository>().loadConfig()

        val players = koin.get<SquadInteractor>().getPlayers()

        // Fourteen players in the squad.
        assertEquals(14, players.size)
        val keeper = players.first { it.playerId == OptaSample.GOALKEEPER }
        assertEquals(PlayerPosition.GOALKEEPER, keeper.positionType)
        assertNotNull(keeper.playerBiography)
        // Saves 18, clean sheets 2 and matches 7. The 7 agrees with the team's matches below and
        // with the club's total in the standings.
        assertEquals(listOf(18, 2, 7), keeper.playerStat!!.let { listOf(it.saves, it.cleanSheets, it.matches) })
        assertEquals(7, keeper.teamStat!!.matches)
    }
}
