/*
 * Drives the gallery details fragment and its photo dialog against the local test server's data.
 * setUp starts Koin with the UI, media and analytics modules plus a navigator that ignores every
 * call, and loads the config before the fragment is hosted. It then hosts the fragment in
 * MediaHost and idles until the grid view exists. openViewerAt taps a grid slot and waits for the
 * dialog fragment, and tearDown destroys the host before stopping Koin.
 */
package infront.clubapp.gallery

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.galvimex.coreui.di.coreUiModule
import infront.clubapp.analytics.di.analyticsModule
import infront.clubapp.gallery.category.details.GalleryDetailsFragment
import infront.clubapp.gallery.category.details.dialog.GalleryDialogFragment
import infront.clubapp.gallery.category.details.views.GalleryDetailsView
import infront.clubapp.mediaui.di.mediaUiModule
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.news.GalleryNavigator
import infront.clubapp.shared.TestServer
import infront.clubapp.shared.domain.models.media.MediaEntity
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import infront.clubapp.video.MediaHost
import infront.clubapp.video.MediaHost.Companion.all
import infront.clubapp.video.MediaHost.Companion.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A gallery's details and its photo viewer, for the local server's 3-photo gallery. */
@RunWith(RobolectricTestRunner::class)
class GalleryScreensTest {

    /**
     * Every call is ignored and back reports false, so a tap that would navigate leaves the screen
     * in place.
     */
    private val navigator = object : GalleryNavigator {
        override fun setNavigationContainerHolder(navigationContainerHolder: NavigationContainerHolder) {}
        override fun back() = false
        override fun openGalleryDetails(gallery: MediaEntity) {}
    }
    private lateinit var host: MediaHost
    /**
     * The argument is the id of the gallery that the local server answers with three photos.
     */
    private val details = GalleryDetailsFragment().apply {
        arguments = GalleryDetailsFragment.getArguments("galleria_allenamento")
    }

    @Before
    fun setUp() {
        val koin = TestServer.startKoin(coreUiModule, mediaUiModule, analyticsModule, module {
            factory<GalleryNavigator> { navigator }
        }).koin
        // Loaded blocking, so the screen finds the config ready as soon as it starts.
        runBlocking { koin.get<ConfigRepository>().loadConfig() }
        host = MediaHost(details)
        // The grid only appears once the gallery has loaded, so every test starts after that
        // point.
        idleUntil("gallery details") { details.requireView().all(GalleryDetailsView::class.java).isNotEmpty() }
    }

    @After
    fun tearDown() {
        host.destroy()
        stopKoin()
    }

    @Test
    fun detailsLayOutThePhotosInTheirPattern() {
        assertEquals("Allenamento al centro sportivo", details.requireView().findViewById<TextView>(R.id.description).text)
        // three photos take the three-slot pattern
        val grid = details.requireView().all(GalleryDetailsView::class.java).single()
        // With three photos only the slots image4 to image6 are visible, in that order.
        assertEquals(listOf(R.id.image4, R.id.image5, R.id.image6),
            grid.all(ImageView::class.java).filter { it.isVisible }.map { it.id })
    }

    @Test
    fun viewerOpensAtTheTappedPhotoAndItsCounterFollowsSwipes() {
        val viewer = openViewerAt(R.id.image5)
        val pager = viewer.findViewById<ViewPager>(R.id.pager)
        val counter = viewer.findViewById<TextView>(R.id.textIndicator)
        // Tapping the middle slot opens the pager at index 1, shown one-based as "2 / 3".
        assertEquals(1, pager.currentItem)
        assertEquals("2 / 3", counter.text.toString())

        // Setting the page directly updates the counter without idling.
        pager.currentItem = 2
        assertEquals("3 / 3", counter.text.toString())
    }

    @Test
    fun shareSendsTheImageUri() {
        openViewerAt(R.id.image4).findViewById<View>(R.id.share).performClick()
        // The activity comes from the host's controller; its shadow records the activities it
        // starts.
        val activity = host.controller.get()
        idleUntil("share") { shadowOf(activity).peekNextStartedActivity() != null }

        // The started activity is a chooser whose EXTRA_INTENT holds the send intent with the
        // image.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        val image = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image goes out as a content URI under the app's share_photo authority, with images
        // as its first path segment.
        assertEquals("infront.clubapp.sampdoria.share_photo", image.authority)
        assertEquals("images", image.pathSegments.first())
    }

    private fun openViewerAt(slot: Int): View {
        details.requireView().all(GalleryDetailsView::class.java).single().findViewById<ImageView>(slot).performClick()
        // Assigned inside the polling lambda, because the dialog is only added after the click's
        // work has run.
        var viewer: Fragment? = null
        idleUntil("photo viewer") {
            // The dialog is looked up by its simple class name among the details fragment's
            // children, and counts as open once its view exists.
            viewer = details.childFragmentManager.findFragmentByTag(GalleryDialogFragment::class.java.simpleName)
            viewer?.view != null
        }
        return viewer!!.requireView()
    }
}
