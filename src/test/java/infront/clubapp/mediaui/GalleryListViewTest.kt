package infront.clubapp.mediaui

import android.app.Activity
import android.view.View
import infront.clubapp.mediaui.models.GalleryListUI
import infront.clubapp.mediaui.views.GalleryListView
import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity
import infront.clubapp.shared.domain.models.media.gallery.PhotoEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleryListViewTest {

    private fun visibleSlots(photoCount: Int): List<Boolean> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Local file URLs: the images are loaded for real but nothing leaves the machine.
        val photos = (1..photoCount).map { PhotoEntity("$it", "file:///sdcard/gallery/$it.jpg", null) }
        val view = GalleryListView(activity)
        view.gallery = GalleryListUI(
            "14 novembre 2023", "Training", photos,
            GalleryEntity("g", photos, 0L, "Training", "", "", "Gallery"), "Gallery"
        )
        return listOf(R.id.image1, R.id.image2, R.id.image3, R.id.image4)
            .map { view.findViewById<View>(it).visibility == View.VISIBLE }
    }

    @Test
    fun collageShowsAtMostFourImages() {
        assertEquals(listOf(true, true, true, true), visibleSlots(6))
    }

    @Test
    fun threeImagesLeaveTheThirdSlotEmpty() {
        assertEquals(listOf(true, true, false, true), visibleSlots(3))
    }

    @Test
    fun galleryWithoutPhotosShowsNoImage() {
        assertEquals(listOf(false, false, false, false), visibleSlots(0))
    }
}
