/*
 * Checks that the config repository loads and maps the local server's config, and that after a
 * failed load getConfig still answers. If a config was loaded before, getConfig returns it; if
 * none was, it returns the config bundled with the app. setUp starts Koin against TestServer and
 * tearDown stops it, so each test gets fresh bindings. The failing cases build a second repository
 * by hand, from a new assembly pointed at a path the server answers with 404. The second test
 * relies on that repository seeing the config the Koin-built repository stored.
 */
package infront.clubapp.shared.data.config

import infront.clubapp.shared.TestServer
import infront.clubapp.shared.assembly.createAssembly
import infront.clubapp.shared.domain.models.config.ForceUpdateEntity
import infront.clubapp.shared.domain.models.news.NewsTabEntity
import infront.clubapp.shared.domain.models.season.SeasonTabEntity
import infront.clubapp.shared.domain.models.season.SquadPlayerPosition
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import io.ktor.client.features.ClientRequestException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {

    /**
     * Reassigned in every setUp. Each lookup through it resolves against the server-backed
     * bindings of the current test only.
     */
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        // startKoin must run before any koin.get. stopKoin in tearDown must follow it, or the next
        // test's startKoin would find Koin already running and fail.
        koin = TestServer.startKoin().koin
    }

    @After
    fun tearDown() = stopKoin()

    /** A repository of a fresh assembly, as after a restart, whose server answers 404. */
    private fun failingRepository(): ConfigRepository =
        createAssembly(RuntimeEnvironment.getApplication(), false)
            .createConfigRepository("${TestServer.address}/cms-service-api/items/missing", "key")

    @Test
    fun loadsAndMapsTheServersConfig() {
        // loadConfig suspends, so runBlocking bridges it into the plain JUnit method and returns
        // the mapped config.
        val config = runBlocking { koin.get<ConfigRepository>().loadConfig() }

        assertEquals(ForceUpdateEntity.Type.NONE, config.forceUpdate.type)
        assertEquals("sipzz5fk2z9ri19r0wyojfljo", config.teamId)
        assertEquals(listOf("1r097lpxe0xn03ihb7wi98kao", "dok9ts9s8ls9zvsdx3eda327s"), config.menCompetitions.map { it.id })
        assertEquals("33xtplpft75v2seh60kvj50ce", config.menCompetitions.first().seasonId)
        assertEquals(
            listOf(NewsTabEntity.NEWS, NewsTabEntity.EXCLUSIVE, NewsTabEntity.VIDEOS, NewsTabEntity.GALLERY),
            config.newsTabs
        )
        // The cast means the server's third season tab must be the squad tab. Its position order
        // is compared as a set: every SquadPlayerPosition must be present, but their order is not
        // checked.
        assertEquals(SquadPlayerPosition.values().toSet(), (config.seasonTabs[2] as SeasonTabEntity.Squad).playerPositionOrder)
        // The lookup key differs from the id it resolves to, so this checks the mapping from key
        // to category rather than equality of strings.
        assertEquals("First Team", config.findNewsCategory("first+team")?.id)
        assertEquals(listOf("interviews", "behind_the_scenes"), config.categories.exclusiveContent.map { it.id })
        assertEquals(listOf("tickets", "settings", "social", "privacy"), config.menu.map { it.id })
        assertEquals("PL_ISOLA_BLU_HIGHLIGHTS", config.videoPlaylistId)
        assertTrue(config.defaultNewsImage.endsWith("/images/news_fallback.png"))
    }

    @Test
    fun failedLoadKeepsTheStoredConfig() {
        // Stores a server config first. Without it the failing repository would fall back to the
        // bundled config, as the last test shows.
        runBlocking { koin.get<ConfigRepository>().loadConfig() }
        val repository = failingRepository()

        // The 404 reaches the caller as ClientRequestException rather than being swallowed, yet
        // getConfig keeps working afterwards.
        assertThrows(ClientRequestException::class.java) { runBlocking { repository.loadConfig() } }
        // Only the server's config names a fallback image; the bundled one has none.
        assertTrue(repository.getConfig().defaultNewsImage.endsWith("/images/news_fallback.png"))
    }

    @Test
    fun failedFirstLoadFallsBackToTheBundledConfig() {
        val repository = failingRepository()

        assertThrows(ClientRequestException::class.java) { runBlocking { repository.loadConfig() } }
        val config = repository.getConfig()
        assertEquals("sipzz5fk2z9ri19r0wyojfljo", config.teamId)
        // teamId is the same in both configs, so it cannot tell them apart. The empty fallback
        // image shows the bundled config is the one being served.
        assertEquals("", config.defaultNewsImage)
    }

}
