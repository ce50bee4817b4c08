/*
 * Maps clubapp links through DeepLinkMapperImpl. The host selects the kind of link and a single
 * path segment becomes the item id. Links to screens without an item keep the whole Uri.
 */
package infront.clubapp.main.deeplink

import android.net.Uri
import infront.clubapp.navigation.deeplink.DeepLinkEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkMapperImplTest {

    private val mapper = DeepLinkMapperImpl()

    /**
     * Parses the string first, so every test goes through the Uri-based mapFrom.
     */
    private fun map(link: String) = mapper.mapFrom(Uri.parse(link))

    @Test
    fun hostPicksTheScreenAndThePathTheItem() {
        assertEquals(DeepLinkEntity.Standings(Uri.parse("clubapp://standings")), map("clubapp://standings"))
        assertEquals(DeepLinkEntity.Video(Uri.parse("clubapp://videos")), map("clubapp://videos"))
        // The one path segment after the host is read as the item's id.
        assertEquals("v1", (map("clubapp://videos/v1") as DeepLinkEntity.VideoDetails).id)
        assertEquals("9", (map("clubapp://players/9") as DeepLinkEntity.PlayerDetails).playerId)
        assertEquals("m7", (map("clubapp://match_details/m7") as DeepLinkEntity.MatchDetails).matchId)
        assertEquals("c2", (map("clubapp://newslist/c2") as DeepLinkEntity.NewsList).categoryId)
    }

    @Test
    fun newsWithoutIdOpensTheNewsTabAndWithIdTheArticle() {
        assertEquals(DeepLinkEntity.News(Uri.parse("clubapp://news")), map("clubapp://news"))
        // The query is not part of the id.
        assertEquals("n5", (map("clubapp://news/n5?from=push") as DeepLinkEntity.NewsDetails).id)
    }

    @Test
    fun unknownHostOrNoLinkMapsToNothing() {
        // A host the mapper does not know yields null rather than a fallback.
        assertNull(map("clubapp://tickets/1"))
        // A null Uri is accepted and also yields null.
        assertNull(mapper.mapFrom(null))
    }
}
