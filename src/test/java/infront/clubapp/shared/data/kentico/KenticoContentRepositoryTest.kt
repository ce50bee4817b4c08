/*
 * Exercises the Kentico content repository from Koin against TestServer's sample content. It
 * covers paged exclusive content per category, a gallery by id, the home layout, the hero header,
 * players and an unknown item. The repository's calls suspend, so each test body runs inside
 * runBlocking. setUp starts Koin and takes the repository; tearDown stops Koin so the next test
 * can start it again.
 */
package infront.clubapp.shared.data.kentico

import infront.clubapp.shared.TestServer
import infront.clubapp.shared.domain.models.home.HomeItemType
import infront.clubapp.shared.domain.models.media.gallery.EmbeddedType
import infront.clubapp.shared.domain.repositories.media.KenticoContentRepository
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
class KenticoContentRepositoryTest {

    private lateinit var repository: KenticoContentRepository

    @Before
    fun setUp() {
        repository = TestServer.startKoin().koin.get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun exclusiveContentOfACategoryComesNewestFirstByPage() = runBlocking {
        // The second argument acts as an offset here. Skipping 2 of the three interviews leaves
        // one, so a short last page comes back rather than an error.
        val first = repository.getNewsByCategory("interviews", 0, 2)
        val second = repository.getNewsByCategory("interviews", 2, 2)

        assertEquals(listOf("intervista_capitano", "intervista_allenatore"), first.map { it.id })
        assertEquals(listOf("intervista_portiere"), second.map { it.id })
        assertTrue(first.all { it.isExclusive && it.categoryId == "interviews" })
        // Publish times are epoch milliseconds, the same scale getHeaderInfo takes as its bound
        // below.
        assertEquals(1_796_927_400_000L, first[0].publishDateInMillis)
        // The captain's interview embeds a gallery and a link.
        val embedded = first[0].embeddedContent.orEmpty()
        // The embedded items keep their order in the content, gallery first and HTML second. The
        // gallery's photo list is nullable, hence the safe call.
        assertEquals(listOf(EmbeddedType.GALLERY, EmbeddedType.HTML), embedded.map { it.type })
        assertEquals(3, embedded[0].photos?.size)
    }

    @Test
    fun galleryById() = runBlocking {
        val gallery = repository.getGalleryById("galleria_stadio")

        assertEquals("Lo stadio rinnovato", gallery.title)
        assertEquals("Stadio", gallery.categoryName)
        assertEquals(2, gallery.photos?.size)
        assertTrue(gallery.mainImageVertical.endsWith("/images/photo_4.png"))
    }

    @Test
    fun homeStructureFollowsTheManualSequence() = runBlocking {
        val structure = repository.getHomeStructure()

        // A true flag means the server's layout is used. Its nine items must then come back in
        // exactly the order listed.
        assertTrue(structure.useRemoteStructure)
        assertEquals(
            listOf(
                HomeItemType.HEADER, HomeItemType.RESULTS, HomeItemType.NEWS, HomeItemType.STANDINGS,
                HomeItemType.EXCLUSIVE_CONTENT, HomeItemType.BANNER, HomeItemType.VIDEO, HomeItemType.GALLERY,
                HomeItemType.BIG_BOX
            ),
            structure.homeItems.map { it.type }
        )
        // Names are a map from language code to text. Index 2 is the NEWS item in the sequence
        // above.
        assertEquals(mapOf("en" to "Latest news", "it" to "Ultime notizie"), structure.homeItems[2].name)
    }

    @Test
    fun heroIsTheNewestHeroContentSinceTheGivenTime() = runBlocking {
        // The argument is a lower time bound. With 1_796_900_000_000 the captain's interview,
        // published at 1_796_927_400_000, qualifies. With 1_796_950_000_000 no hero content is
        // later, so null comes back instead of an exception.
        val hero = repository.getHeaderInfo(1_796_900_000_000L)

        assertEquals("intervista_capitano", hero?.exclusiveContent?.id)
        assertEquals(1_796_927_400_000L, hero?.dateInMillis)
        assertNull(repository.getHeaderInfo(1_796_950_000_000L))
    }

    @Test
    fun playersCarryTheirProfiles() = runBlocking {
        // first throws NoSuchElementException if this player is absent, so a missing player fails
        // here, before the field checks.
        val captain = repository.getPlayers().first { it.playerId == "lj4h9du7794g9dpmrcg629be2" }

        assertEquals("1", captain.shirtNumber)
        // Height and shirt number are strings in the model, so they are compared as text.
        assertEquals("1.9", captain.playerBiography.height)
        assertEquals(760_924_800_000L, captain.playerBiography.birthDateInMillis)
    }

    @Test
    fun unknownItemFails() {
        // The server answers the unknown id with a client error status, which ktor raises as
        // ClientRequestException. runBlocking rethrows it to assertThrows.
        assertThrows(ClientRequestException::class.java) { runBlocking { repository.getNewsById("missing") } }
    }
}
