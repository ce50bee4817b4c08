/*
 * Drives the video list and details screens end to end under Robolectric, against the local
 * server's sample data. Before each test, Koin starts with the UI modules plus a navigator that
 * records the ids of opened videos, and the config is loaded. Each test then hosts one fragment in
 * MediaHost and runs the main looper until the awaited data or view appears. The details test
 * plays the player page's side of the JavaScript bridge by hand to reach the video load. tearDown
 * destroys the host first and only then stops Koin.
 */
package infront.clubapp.video

import android.content.Intent
import android.net.ConnectivityManager
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.coreui.di.coreUiModule
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import infront.clubapp.analytics.di.analyticsModule
import infront.clubapp.mediaui.cells.MediaVerticalCell
import infront.clubapp.mediaui.di.mediaUiModule
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.news.VideoNavigator
import infront.clubapp.shared.TestServer
import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import infront.clubapp.video.MediaHost.Companion.all
import infront.clubapp.video.MediaHost.Companion.idleUntil
import infront.clubapp.video.details.VideoDetailsFragment
import infront.clubapp.video.list.VideoListFragment
import infront.clubapp.video.list.VideoListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The video list and a video's details, fed by the local server's playlist of 6 videos. */
@RunWith(RobolectricTestRunner::class)
class VideoScreensTest {

    /**
     * Ids handed to openVideo, in call order; the list test expects exactly one entry.
     */
    private val opened = mutableListOf<String>()
    private val navigator = object : VideoNavigator {
        override fun setNavigationContainerHolder(navigationContainerHolder: NavigationContainerHolder) {}
        override fun back() = false
        override fun openVideo(video: VideoEntity) { opened += video.id }
    }
    /**
     * Stays null until a test builds its screen, so tearDown skips destroy when a test fails
     * before that.
     */
    private var host: MediaHost? = null

    @Before
    fun setUp() {
        val koin = TestServer.startKoin(coreUiModule, mediaUiModule, analyticsModule, module {
            // The factory returns this same object each time, so every screen that injects
            // VideoNavigator records into this test's list.
            factory<VideoNavigator> { navigator }
        }).koin
        // Blocks until the config has loaded, so it is in place before any screen is created.
        runBlocking { koin.get<ConfigRepository>().loadConfig() }
    }

    @After
    fun tearDown() {
        host?.destroy()
        stopKoin()
    }

    @Test
    fun listPagesByTokenAndOpensATappedVideo() {
        val fragment = VideoListFragment.newInstance()
        host = MediaHost(fragment)
        // single() fails the test when the screen holds no RecyclerView or more than one.
        val recycler = fragment.requireView().all(RecyclerView::class.java).single()
        // Only video cells are counted; any other cell types in the adapter's list are left out.
        fun videos() = (recycler.adapter as CompositeAdapter).currentList.filterIsInstance<MediaVerticalCell>()
        // the first page (5) fills the screen, so the list asks at once for the next page's token
        idleUntil("second page") { videos().size > VideoListViewModel.PAGE_SIZE }
        // Ids counted down from 6 to 1, so all six videos from both pages are expected, in that
        // order.
        assertEquals((6 downTo 1).map { "isolablu00$it" }, videos().map { it.data.entity.id })

        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking the row at position 0 reports the first listed id to the navigator.
        assertEquals(listOf("isolablu006"), opened)
    }

    @Test
    fun detailsShowTheVideoAndLoadItsIdIntoThePlayer() {
        val fragment = VideoDetailsFragment().apply { arguments = VideoDetailsFragment.getArguments("isolablu005") }
        host = MediaHost(fragment)
        val view = fragment.requireView()
        // The title is empty until the video's data has arrived and been bound.
        idleUntil("details") { view.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        assertEquals("Conferenza stampa dell'allenatore", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Le parole alla vigilia", view.findViewById<TextView>(R.id.description).text.toString())
        val date = view.findViewById<TextView>(R.id.date).text.toString()
        assertTrue(date, Regex("\\d{2} \\S+ 2026").matches(date))

        // The player renders into a WebView; exactly one is expected in the details view.
        val player = view.all(WebView::class.java).single()
        // the system's sticky connectivity broadcast: the player starts once the device is online
        host!!.controller.get().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The bridge is registered only once the player page has been set up.
        idleUntil("player page") { shadowOf(player).getJavascriptInterface("YouTubePlayerBridge") != null }
        // the IFrame page reports its API, then the player, ready
        val bridge = shadowOf(player).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        // The condition is always true, so this runs the looper for a single 20 ms step and lets
        // the API-ready call be handled before sendReady.
        idleUntil("API ready") { true }
        bridge.sendReady()
        // Waits for any loadVideo call; the next line then checks its video id and its start
        // position of 0.0.
        idleUntil("video load") { shadowOf(player).lastLoadedUrl.orEmpty().startsWith("javascript:loadVideo(") }
        assertEquals("javascript:loadVideo('isolablu005', 0.0)", shadowOf(player).lastLoadedUrl)
    }
}
