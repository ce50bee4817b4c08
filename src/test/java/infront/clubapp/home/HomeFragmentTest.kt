/*
 * Runs the real home feed under Robolectric with the app's Koin modules on the local test server,
 * a recording navigator and a video repository wrapper that can fail on request. setUp loads the
 * config and builds the host activity, but the home graph is only attached by the first
 * homeFragment call. A test therefore sets videoFailures before the feed starts loading. awaitFeed
 * idles the main looper until the recycler's adapter shows cells with none still loading, and
 * tests then read cells, call their click listeners or trigger a refresh.
 */
package infront.clubapp.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.BaseActivity
import com.galvimex.coreui.di.coreUiModule
import infront.clubapp.analytics.di.analyticsModule
import infront.clubapp.home.cells.HomeLoadingCell
import infront.clubapp.home.cells.HomeMatchesCell
import infront.clubapp.home.di.homeUiModule
import infront.clubapp.home.models.HomeLoadingUi
import infront.clubapp.main.R
import infront.clubapp.main.di.interactorsModule
import infront.clubapp.matchui.di.matchUiModule
import infront.clubapp.mediaui.di.mediaUiModule
import infront.clubapp.navigation.base.FlowFragment
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.deeplink.DeepLinkHolder
import infront.clubapp.navigation.home.HomeNavigator
import infront.clubapp.shared.TestServer
import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.shared.domain.models.soccer.MatchCenterInitialTab
import infront.clubapp.sampdoria.BuildConfig
import infront.clubapp.shared.assembly.Assembly
import infront.clubapp.shared.domain.models.media.video.VideoListEntity
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import infront.clubapp.shared.domain.repositories.video.VideoRepository
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * HomeFragment as the start screen of the home graph's flow fragment, fed by the app's own Koin
 * modules through the local server. The navigator records its calls: HomeNavigatorImpl waits for
 * the screens it opens.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * Each open call appends one short line naming the target and its key argument, so a test
     * compares the whole call list. Setting the holder and back do nothing.
     */
    class RecordingHomeNavigator : HomeNavigator {
        val calls = mutableListOf<String>()
        override fun setNavigationContainerHolder(navigationContainerHolder: NavigationContainerHolder) {}
        override fun back() = false
        override fun openNewsList(categoryId: String?, categoryName: String?, isExclusive: Boolean) { calls += "newsList $categoryName $isExclusive" }
        override fun openNewsDetails(newsId: String, isExclusive: Boolean) { calls += "news $newsId" }
        override fun openNewsDetails(news: NewsEntity) { calls += "news ${news.id}" }
        override fun openVideoDetails(videoId: String) { calls += "video $videoId" }
        override fun openVideoDetails(video: VideoEntity) { calls += "video ${video.id}" }
        override fun openVideoList(categoryId: String?, categoryName: String?) { calls += "videoList $categoryName" }
        override fun openGalleryList(categoryId: String?, categoryName: String?) { calls += "galleryList $categoryName" }
        override fun openGallery(galleryId: String) { calls += "gallery $galleryId" }
        override fun openGallery(gallery: GalleryEntity) { calls += "gallery ${gallery.id}" }
        override fun openMatchCenter(matchId: String, initialTab: MatchCenterInitialTab?) { calls += "match $matchId" }
        override fun openStandings() { calls += "standings" }
    }

    /** The host: the flow fragment's system-UI manager reads the BaseActivity's flags. */
    class HostActivity : BaseActivity()

    private val navigator = RecordingHomeNavigator()
    /**
     * How many upcoming multi-item video requests should fail; it has to be set before the first
     * homeFragment call.
     */
    private var videoFailures = 0
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        val koin = TestServer.startKoin(
            interactorsModule, coreUiModule, mediaUiModule, matchUiModule, homeUiModule, analyticsModule,
            module {
                single { DeepLinkHolder() }
                // The same recording instance is always returned, so the test reads the calls the
                // screen made through it.
                single<HomeNavigator> { navigator }
            },
            module(override = true) {
                single<VideoRepository> {
                    // The wrapped repository is the regular one from Assembly for the configured
                    // YouTube base URL.
                    val served = get<Assembly>().createVideoRepository(BuildConfig.YOUTUBE_BASE_URL)
                    // Every other method delegates to it. In getVideos the postfix decrement runs
                    // only when maxResults > 1, so single-video requests never use up a failure.
                    // With videoFailures = 1, the first multi-item call sees 1, throws and leaves
                    // 0; the next sees 0 and delegates.
                    object : VideoRepository by served {
                        // only the videos section's call fails: the header's fallback asks for one video
                        override suspend fun getVideos(playlistId: String, pageToken: String?, maxResults: Int): VideoListEntity =
                            if (maxResults > 1 && videoFailures-- > 0) throw IOException("no connection") else served.getVideos(playlistId, pageToken, maxResults)
                    }
                }
            }
        ).koin
        runBlocking { koin.get<ConfigRepository>().loadConfig() }
        // Building the activity does not show the home screen yet; homeFragment adds it.
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun feedShowsEachSection() {
        // With no extra condition the wait ends as soon as every section has left its loading
        // state.
        val cells = awaitFeed()
        // the sample structure's order: header, results, exclusive, standings, news, banner,
        // videos, galleries, big box
        assertEquals(
            listOf("HeaderMediaCell", "HomeMatchesCell", "MediaCategoriesCell", "HomeStandingsCell",
                "MediaCategoriesCell", "HomeBannerCell", "HomeVideoCategoriesCell", "MediaCategoriesCell", "HomeBigboxCell"),
            cells.map { it.javaClass.simpleName }
        )
    }

    @Test
    fun tapOnMatchOpensItsMatchCenter() {
        // Takes the first match carousel and, within it, the first match flagged as having a match
        // center.
        val carousel = awaitFeed().filterIsInstance<HomeMatchesCell>().first()
        val match = carousel.data.matches.first { it.hasMatchCenter }

        // Calling the listener directly skips the view click and goes straight to the navigator.
        carousel.clickListener.onMatchClicked(match)

        assertEquals(listOf("match ${match.matchId}"), navigator.calls)
    }

    @Test
    fun failedSectionShowsRetryAndRecoversOnRefresh() {
        videoFailures = 1
        // A loading cell whose isLoading is false is the failed section's retry state, so the wait
        // ends once the failure shows.
        val failed = awaitFeed { cells -> cells.any { (it.data as? HomeLoadingUi)?.isLoading == false } }
        // While failed, the video section's own cell is absent.
        assertTrue(failed.none { it.javaClass.simpleName == "HomeVideoCategoriesCell" })

        // the pull to refresh
        (findView(homeFragment().requireView()) { it is IContentView } as IContentView).refreshListener()

        // Recovery means no loading cell is left and the video section is back.
        awaitFeed { cells -> cells.none { it is HomeLoadingCell } && cells.any { it.javaClass.simpleName == "HomeVideoCategoriesCell" } }
    }

    /** Opens the home graph on first use, so a test sets up its repositories before the feed loads. */
    private fun homeFragment(): HomeFragment {
        // Adds the flow fragment only when the activity has none; commitNow makes it present for
        // the lookup below.
        if (activity.supportFragmentManager.fragments.isEmpty()) {
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, FlowFragment.newInstance(R.navigation.home_graph))
                .commitNow()
        }
        // The flow fragment's first child is taken to be the home graph's start screen.
        return activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.first() as HomeFragment
    }

    /**
     * Depth-first, parent before children, returning the first view the predicate accepts, or
     * null.
     */
    private fun findView(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findView(view.getChildAt(it), match) }.firstOrNull()
        else -> null
    }

    private fun findRecycler(view: View) = findView(view) { it is RecyclerView } as RecyclerView?

    /** Idles until the list shows every section with none still loading (and [done]). */
    private fun awaitFeed(done: (List<Cell<*>>) -> Boolean = { true }): List<Cell<*>> {
        // Up to 300 rounds with 20 ms sleeps give background loads real time to finish, while idle
        // runs what they post to the main thread.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // Null while the recycler or its adapter is not there yet.
            val cells = (findRecycler(homeFragment().requireView())?.adapter as CompositeAdapter?)?.currentList
            if (!cells.isNullOrEmpty() && cells.none { (it.data as? HomeLoadingUi)?.isLoading == true } && done(cells)) return cells
            Thread.sleep(20)
        }
        // Reached only when no round met all three conditions.
        error("home feed did not finish loading")
    }
}
