/*
 * Checks the video repository against TestServer's sample playlist. It covers paging by next-page
 * token, lookup by id and an unknown playlist. setUp takes the repository from a fresh Koin and
 * tearDown stops it. Each suspend call runs in runBlocking.
 */
package infront.clubapp.shared.data.video

import infront.clubapp.shared.TestServer
import infront.clubapp.shared.domain.repositories.video.VideoRepository
import io.ktor.client.features.ClientRequestException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoRepositoryTest {

    private lateinit var repository: VideoRepository

    @Before
    fun setUp() {
        repository = TestServer.startKoin().koin.get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun playlistPagesFollowTheNextPageToken() = runBlocking {
        // A null token asks for the first page. With a size of 4, the six sample videos leave two
        // for the next page.
        val first = repository.getVideos(PLAYLIST, null, 4)
        // The token returned with the first page is passed back as it came to fetch the second.
        val second = repository.getVideos(PLAYLIST, first.nextPage, 4)

        assertEquals(listOf("isolablu006", "isolablu005", "isolablu004", "isolablu003"), first.items.map { it.id })
        assertEquals(listOf("isolablu002", "isolablu001"), second.items.map { it.id })
        // A null token on the last page tells the caller to stop paging.
        assertNull(second.nextPage)
        // Epoch milliseconds; the items come newest first, as the ids count down.
        assertEquals(1_797_019_200_000L, first.items[0].publishDateInMillis)
        assertTrue(first.items[0].getThumbnail().endsWith("/images/video_1.png"))
    }

    @Test
    fun videoById() = runBlocking {
        assertEquals("Conferenza stampa dell'allenatore", repository.getVideoById("isolablu005").title)
    }

    @Test
    fun unknownPlaylistFails() {
        // Only the playlist is passed here, so the token and the page size take their default
        // values.
        assertThrows(ClientRequestException::class.java) { runBlocking { repository.getVideos("PL_MISSING") } }
    }

    private companion object {
        /**
         * The same id the server's config names as videoPlaylistId, as checked in
         * ConfigRepositoryTest.
         */
        const val PLAYLIST = "PL_ISOLA_BLU_HIGHLIGHTS"
    }
}
