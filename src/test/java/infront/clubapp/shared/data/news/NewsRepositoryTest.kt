/*
 * Checks the news repository against TestServer's sample news: paging per category, all categories
 * with a null category, lookup by id and an unknown id. setUp loads the server config before
 * taking the repository, because news without an image must show that config's fallback image.
 * tearDown stops Koin for the next test.
 */
package infront.clubapp.shared.data.news

import infront.clubapp.shared.TestServer
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import infront.clubapp.shared.domain.repositories.news.NewsRepository
import io.ktor.client.features.ClientRequestException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsRepositoryTest {

    private lateinit var repository: NewsRepository

    @Before
    fun setUp() {
        val koin = TestServer.startKoin().koin
        // Must run before the repository is used. Otherwise getConfig would serve the bundled
        // config, whose fallback image is empty, and the thumbnail check below would fail.
        runBlocking { koin.get<ConfigRepository>().loadConfig() }
        repository = koin.get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newsOfACategoryComesNewestFirstByPage() = runBlocking {
        // Here the second argument is a page index. Page 1 of size 2 skips the two newest and
        // returns the third and fourth.
        val secondPage = repository.getNewsByCategory("First Team", 1, 2)

        assertEquals(listOf("n4", "n2"), secondPage.map { it.id })
        assertTrue(secondPage.all { it.categoryId == "First Team" && !it.isExclusive })
        // The share URL ends with the news id.
        assertEquals("https://club.example/it/news/n4", secondPage[0].shareUrl)
        // A news without an image shows the config's fallback image.
        assertTrue(secondPage[0].verticalThumbnail!!.endsWith("/images/news_fallback.png"))
        assertTrue(secondPage[1].verticalThumbnail!!.endsWith("/images/news_a.png"))
    }

    @Test
    fun newsOfEveryCategoryWithoutOne() = runBlocking {
        // A null category applies no filter, so the two newest news of any category come back.
        val latest = repository.getNewsByCategory(null, 0, 2)

        assertEquals(listOf("n7", "n6"), latest.map { it.id })
        // Only checks that a publish time was set, not its value.
        assertFalse(latest[0].publishDateInMillis == 0L)
    }

    @Test
    fun newsById() = runBlocking {
        assertEquals("Rinnovo per Ferri", repository.getNewsById("n4").title)
    }

    @Test
    fun unknownNewsFails() {
        assertThrows(ClientRequestException::class.java) { runBlocking { repository.getNewsById("missing") } }
    }
}
