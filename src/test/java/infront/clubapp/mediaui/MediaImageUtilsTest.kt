package infront.clubapp.mediaui

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class MediaImageUtilsTest {

    @Test
    fun imageUrlAsksForTheSlotSizeInPixelsOfTheScreen() {
        val url = Uri.parse(
            getImageUrl(RuntimeEnvironment.getApplication(), "https://images.example/p.jpg?x=1", ImageType.GALLERY_CATEGORIES_SMALL)
        )

        assertEquals("1", url.getQueryParameter("x"))
        assertEquals("280", url.getQueryParameter("w"))
        assertEquals("160", url.getQueryParameter("h"))
        assertEquals("pjpg", url.getQueryParameter("fm"))
    }
}
