/*
 * Robolectric tests that put the news screens into a host activity, run them against the local
 * test server through Koin, and check what they show and which navigator calls they make. setUp
 * starts Koin with the app modules and a module that binds one RecordingNavigator and one
 * DeepLinkHolder. It then loads the config and swaps NewsRepository for a recording wrapper, and
 * only after that builds the activity, so every screen resolves the wrapper. Each test opens a
 * screen with open, which builds a graph of one destination. It then polls with awaitCells or
 * awaitHtml, because results arrive asynchronously. tearDown destroys the activity and then stops
 * Koin.
 */
package infront.clubapp.news

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import infront.clubapp.navigation.deeplink.DeepLinkEntity
import infront.clubapp.navigation.deeplink.DeepLinkHolder
import infront.clubapp.main.R as MainR
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.BaseActivity
import com.galvimex.coreui.di.coreUiModule
import infront.clubapp.analytics.di.analyticsModule
import infront.clubapp.gallery.GalleriesCategoriesFragment
import infront.clubapp.main.di.interactorsModule
import infront.clubapp.mediaui.cells.MediaCategoriesCell
import infront.clubapp.mediaui.cells.MediaVerticalCell
import infront.clubapp.mediaui.di.mediaUiModule
import infront.clubapp.mediaui.models.MediaCategoriesUI
import infront.clubapp.mediaui.views.GalleryListView
import infront.clubapp.navigation.base.FlowFragment
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.news.NewsContainerNavigator
import infront.clubapp.navigation.news.NewsDetailsNavigator
import infront.clubapp.navigation.news.NewsNavigator
import infront.clubapp.news.details.NewsDetailsFragment
import infront.clubapp.news.list.NewsListFragment
import infront.clubapp.shared.TestServer
import infront.clubapp.shared.domain.models.media.MediaEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import infront.clubapp.shared.domain.repositories.news.NewsRepository
import infront.clubapp.video.MediaHost.Companion.all
import kotlinx.coroutines.runBlocking
import org.jsoup.Jsoup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The news screens in a flow fragment whose graph starts at the screen under test, fed by the
 * app's modules through the local server; the navigators record their calls.
 */
@RunWith(RobolectricTestRunner::class)
class NewsScreensTest {

    /**
     * Each call appends a short string to calls, so a test can compare the exact sequence as a
     * list. Both openNewsDetails(NewsEntity) and openNewsDetailsFromCategory record the same
     * "details id" text, so a test cannot tell which of them ran. Navigation back always reports
     * false.
     */
    class RecordingNavigator : NewsContainerNavigator, NewsDetailsNavigator {
        /**
         * Entries are kept in call order and never cleared; JUnit builds a new test instance per
         * test, so each test starts with an empty list.
         */
        val calls = mutableListOf<String>()
        override fun setNavigationContainerHolder(navigationContainerHolder: NavigationContainerHolder) {}
        override fun back() = false
        override fun openNewsDetails(news: NewsEntity) { calls += "details ${news.id}" }
        /**
         * Only this overload records the exclusive flag, e.g. "details intervista_allenatore true"
         * in the details test.
         */
        override fun openNewsDetails(id: String, isExclusive: Boolean) { calls += "details $id $isExclusive" }
        override fun openNewsDetailsFromCategory(news: NewsEntity) { calls += "details ${news.id}" }
        override fun openNewsList(categoryId: String, categoryName: String?, isExclusive: Boolean) { calls += "list $categoryId" }
        override fun openNews() { calls += "news" }
        override fun openGalleryDetails(id: String) { calls += "gallery $id" }
        override fun openGalleryDetails(gallery: MediaEntity) { calls += "gallery ${gallery.id}" }
        override fun openGalleryDetailsFromCategory(gallery: MediaEntity) { calls += "gallery ${gallery.id}" }
        override fun openGalleryList(categoryId: String, categoryName: String) { calls += "galleries $categoryId" }
        override fun openVideo(video: VideoEntity) { calls += "video ${video.id}" }
    }

    /** Passes every call on to the app's repository and remembers the pages asked for. */
    class RecordingNewsRepository(private val real: NewsRepository) : NewsRepository by real {
        /**
         * Holds the page argument of each getNewsByCategory call in call order, nulls included;
         * the list test expects exactly [0, 1, 2].
         */
        val pages = mutableListOf<Int?>()
        /**
         * Only this method is intercepted; every other NewsRepository member goes straight to the
         * wrapped instance through `by real`.
         */
        override suspend fun getNewsByCategory(category: String?, page: Int?, limit: Int?): List<NewsEntity> {
            pages += page
            return real.getNewsByCategory(category, page, limit)
        }
    }

    /**
     * The activity every test adds its flow fragment to; it is built once per test in setUp.
     */
    class HostActivity : BaseActivity()

    /**
     * The same instance is bound under three navigator interfaces below, so calls from any news
     * screen land in one list.
     */
    private val navigator = RecordingNavigator()
    /**
     * Shared with Koin; a test can set a link before a screen is created and afterwards check
     * whether the screen consumed it.
     */
    private val deepLinks = DeepLinkHolder()
    private lateinit var repository: RecordingNewsRepository
    private lateinit var controller: ActivityController<HostActivity>

    @Before
    fun setUp() {
        // TestServer.startKoin stops any running Koin and starts a new one with the core, config
        // and repository modules plus these.
        val koin = TestServer.startKoin(
            interactorsModule, coreUiModule, mediaUiModule, analyticsModule,
            module {
                single<NewsContainerNavigator> { navigator }
                single<NewsNavigator> { navigator }
                single<NewsDetailsNavigator> { navigator }
                single { deepLinks }
            }
        ).koin
        // The config has to be loaded before any screen is created; the tab test relies on the
        // sample config's tab list.
        runBlocking { koin.get<ConfigRepository>().loadConfig() }
        // The real repository has to be resolved before the override below, otherwise the wrapper
        // would wrap itself.
        repository = RecordingNewsRepository(koin.get())
        // override = true replaces the existing NewsRepository binding, so screens created after
        // this line get the recording wrapper.
        loadKoinModules(module(override = true) { single<NewsRepository> { repository } })
        // Built last, so that the activity and its fragments see the final Koin bindings.
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // The activity is destroyed while Koin is still running, so that teardown code in the
        // screens can still resolve its dependencies.
        controller.destroy()
        stopKoin()
    }

    @Test
    fun newsTabLinkSelectsTheExclusiveTab() {
        // Set before the flow is added, so the news screen finds the link when it is created.
        deepLinks.deepLink = DeepLinkEntity.ExclusiveNews(Uri.parse("club://exclusive"))
        val flow = FlowFragment.newInstance(MainR.navigation.news_graph)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        idle()
        // single() also checks that the flow hosts exactly one child, the graph's start screen.
        val view = flow.childFragmentManager.fragments.single().requireView()

        // the sample config's tabs: news, exclusive, videos, gallery
        assertEquals(4, view.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        // Index 1 is the second tab in the sample order, the exclusive one.
        assertEquals(1, view.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals("Exclusive", view.findViewById<TextView>(R.id.toolbarTitle).text)
        // The screen clears the holder once it has acted on the link.
        assertFalse(deepLinks.hasValue)
    }

    @Test
    fun categoriesShowTheNewsOfEachCategory() {
        // The exclusive flag is false, so only regular news categories are listed.
        val categories = open(NewsCategoriesFragment::class.java, Bundle().apply { putBoolean("exclusive", false) })

        // Each cell is a MediaCategoriesCell whose data is one category row; the items of that row
        // are NewsEntity values.
        val rows = awaitCells(categories) { it.isNotEmpty() }.map { (it as MediaCategoriesCell).data as MediaCategoriesUI<*> }

        // Two rows, each in the order the screen shows it, e.g. n7 leads the first category.
        assertEquals(
            listOf(listOf("n7", "n5", "n4", "n2"), listOf("n6", "n3", "n1")),
            rows.map { row -> row.items.map { (it as NewsEntity).id } }
        )
    }

    @Test
    fun galleryCategoriesListTheirGalleriesAndATapOpensItsDetails() {
        // An empty bundle; the screen needs no arguments.
        val categories = open(GalleriesCategoriesFragment::class.java, Bundle())
        awaitCells(categories) { it.isNotEmpty() }
        // The extra idle lets the rows bind their views after the cells have arrived.
        idle()

        // one row per category: its gallery, then its more button
        val galleries = categories.requireView().all(GalleryListView::class.java)
        // Titles are read from each gallery view's title, in layout order.
        assertEquals(listOf("Allenamento al centro sportivo", "Lo stadio rinnovato"),
            galleries.map { it.findViewById<TextView>(R.id.title).text.toString() })

        // The tap is expected to record exactly one navigator call, carrying that gallery's id.
        galleries.first().performClick()
        assertEquals(listOf("gallery galleria_allenamento"), navigator.calls)
    }

    @Test
    fun galleryCategoriesStayListedAfterRefreshes() {
        val categories = open(GalleriesCategoriesFragment::class.java, Bundle())
        var cells = awaitCells(categories) { it.isNotEmpty() }

        // each refresh brings new rows, which rebind the views of the rows before them
        repeat(3) {
            // The previous list is kept so that the wait below accepts only a different list
            // instance, not the same rows again.
            val before = cells
            (categories.requireView().all(View::class.java).single { it is IContentView } as IContentView).refreshListener()
            // The identity check (!==) relies on the adapter publishing a new list after each
            // refresh.
            cells = awaitCells(categories) { it.isNotEmpty() && it !== before }
        }
        idle()

        // After three refreshes there are still two gallery views, neither doubled nor lost.
        assertEquals(2, categories.requireView().all(GalleryListView::class.java).size)
    }

    @Test
    fun listLoadsTheNextPageAtTheEndAndStopsAfterTheLast() {
        // No category id, the title "Latest" and exclusive false; the title is checked at the end.
        val list = open(NewsListFragment::class.java, NewsListFragment.getBundle(null, "Latest", false))

        // 7 sample news, 5 a page: each scroll to the end asks for the next page until one comes
        // back empty; later scrolls ask for nothing more
        awaitCells(list) { it.isNotEmpty() }
        // !! makes the test fail at once if the screen has no RecyclerView.
        val recycler = findRecycler(list.requireView())!!
        // Counts the scrolls made after the last page has loaded, so that any extra page request
        // would show up in pages before the loop stops.
        var scrollsAfterLastPage = 0
        // At most 300 rounds of scroll, idle and a 20 ms sleep; once 20 scrolls have been made
        // after the last page, the remaining rounds do nothing.
        repeat(300) {
            if (scrollsAfterLastPage == 20) return@repeat
            // Pages 0 and 1 bring 5 and 2 news, page 2 comes back empty: three requests and 7
            // cells mark the point where loading should have stopped.
            if (repository.pages.size >= 3 && (recycler.adapter as CompositeAdapter).currentList.size == 7) scrollsAfterLastPage++
            recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
            idle()
            // The sleep gives asynchronous page loads time to finish before the next scroll.
            Thread.sleep(20)
        }

        val cells = (recycler.adapter as CompositeAdapter).currentList
        assertEquals(7, cells.count { it is MediaVerticalCell })
        // Exactly 7 cells and all of them news cells, so no other cell such as a loader is left at
        // the end.
        assertEquals(7, cells.size)
        // No fourth request: the empty page stopped further paging.
        assertEquals(listOf<Int?>(0, 1, 2), repository.pages)
        assertEquals("Latest", list.requireView().findViewById<TextView>(R.id.categoryTitle).text)
    }

    @Test
    fun detailsRenderTheContentAndReadAlsoOpensItsDetails() {
        // Opens the item by id with the exclusive flag true; the linked item is later expected to
        // open with the same flag.
        val details = open(NewsDetailsFragment::class.java, NewsDetailsFragment.getArguments("intervista_portiere", true))
        // The HTML is what the screen passed to loadDataWithBaseURL on its WebView.
        val html = awaitHtml(details)

        assertEquals("Il portiere: «Porta inviolata»", details.requireView().findViewById<TextView>(R.id.title).text)
        assertTrue(html.contains("<p>Parla il numero uno.</p>"))
        // The template placeholder must have been replaced by the time the page is loaded.
        assertFalse(html.contains("__BACKGROUND_COLOR__"))

        // the widget's click hands its own id to the "news" bridge, as the page's script would
        val widget = Jsoup.parse(html).select("[onclick^=news.performClick]").single()
        // The widget is found by the start of its onclick handler, and its text confirms it is the
        // related item.
        assertTrue(widget.text().contains("L'ALLENATORE"))
        // Robolectric's shadow hands back the object the screen registered under the name "news"
        // with addJavascriptInterface.
        val bridge = shadowOf(details.requireView().findViewById<View>(R.id.content) as android.webkit.WebView)
            .getJavascriptInterface("news")
        // Called reflectively, since only the method name and its single String parameter are
        // known here.
        bridge.javaClass.getMethod("performClick", String::class.java).invoke(bridge, widget.id())

        // The related item opens with the exclusive flag true, carried over from the page that
        // links to it.
        assertEquals(listOf("details intervista_allenatore true"), navigator.calls)
    }

    @Test
    fun shareSendsTheTitleAndLink() {
        val details = open(NewsDetailsFragment::class.java, NewsDetailsFragment.getArguments("n7", false))
        awaitHtml(details)

        // The share button should start a chooser; idle lets the click run its queued work.
        details.requireView().findViewById<View>(R.id.share).performClick()
        idle()

        // The chooser is the started intent; the actual ACTION_SEND intent sits inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(controller.get()).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The title and the link are joined by a newline.
        assertEquals("Vittoria contro il Lago Nero\nhttps://club.example/it/news/n7", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** A flow fragment whose graph holds just [type], started with [args]. */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> open(type: Class<F>, args: Bundle): F {
        // Created without a graph; the graph is built below once the fragment is attached.
        val flow = FlowFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        // navController is read after commitNow, once the flow fragment is attached.
        val nav = flow.navController
        // Id 1 and the class name make navigation create the requested fragment type as the only
        // destination.
        val screen = FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java))
            .apply { id = 1; className = type.name }
        val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
            .apply { id = 2; addDestination(screen); startDestination = 1 }
        // args become the start destination's arguments, i.e. the screen's own arguments.
        nav.setGraph(graph, args)
        idle()
        // The cast is unchecked, but single() fails unless there is exactly one child fragment.
        return flow.childFragmentManager.fragments.single() as F
    }

    /**
     * Runs every task queued on the main looper; work on other threads is not waited for, which is
     * why the polling helpers also sleep.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first search that returns the view itself if it is a RecyclerView, else the first one
     * found in child order, else null.
     */
    private fun findRecycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findRecycler(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /**
     * Up to 300 rounds of idle and a 20 ms sleep, about six seconds. It returns the first list
     * that satisfies done and throws if none does. Before a RecyclerView or adapter exists, done
     * sees an empty list; an adapter of another type fails the cast.
     */
    private fun awaitCells(fragment: Fragment, done: (List<Cell<*>>) -> Boolean): List<Cell<*>> {
        repeat(300) {
            idle()
            val cells = (findRecycler(fragment.requireView())?.adapter as CompositeAdapter?)?.currentList.orEmpty()
            if (done(cells)) return cells
            Thread.sleep(20)
        }
        error("the list did not load")
    }

    /**
     * Polls until the WebView has been given data through loadDataWithBaseURL and returns that
     * data; it throws after 300 rounds.
     */
    private fun awaitHtml(fragment: Fragment): String {
        repeat(300) {
            idle()
            val web = fragment.view?.findViewById<android.webkit.WebView>(R.id.content)
            // While the view is not created, return@repeat skips to the next round without
            // sleeping.
            shadowOf(web ?: return@repeat).lastLoadDataWithBaseURL?.let { return it.data }
            Thread.sleep(20)
        }
        error("the details did not load")
    }
}
