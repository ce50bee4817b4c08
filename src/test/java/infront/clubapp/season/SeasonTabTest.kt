/*
 * Robolectric tests that host the season graph in a FlowFragment and drive its schedule, standings
 * and squad tabs against the local server. setUp makes the flow the activity's primary navigation
 * fragment and reads the season screen from the flow's child manager. The cast fails if the
 * graph's start screen is not a SeasonFragment. openTab pages through the ViewPager2 until the
 * wanted tab fragment is resumed, and awaitCells polls its list. Cells are tapped by calling their
 * adapterClickListener directly, and the recording navigator shows what was opened.
 */
package infront.clubapp.season

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.BaseActivity
import com.galvimex.coreui.di.coreUiModule
import infront.clubapp.analytics.di.analyticsModule
import infront.clubapp.main.di.interactorsModule
import infront.clubapp.matchui.di.matchUiModule
import infront.clubapp.navigation.base.FlowFragment
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.deeplink.DeepLinkHolder
import infront.clubapp.navigation.season.SeasonNavigator
import infront.clubapp.schedule.ScheduleFragment
import infront.clubapp.schedule.cells.MatchCell
import infront.clubapp.schedule.cells.MonthCell
import infront.clubapp.season.di.seasonUiModule
import infront.clubapp.season.models.SeasonFilterUi
import infront.clubapp.season.models.SeasonTab
import infront.clubapp.shared.TestServer
import infront.clubapp.shared.domain.models.soccer.MatchCenterInitialTab
import infront.clubapp.shared.domain.models.soccer.PlayerDetailsEntity
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import infront.clubapp.squad.SquadFragment
import infront.clubapp.squad.cells.SquadCell
import infront.clubapp.squad.cells.SquadTitleCell
import infront.clubapp.standings.StandingsFragment
import infront.clubapp.standings.StandingsPagerFragment
import infront.clubapp.standings.adapters.TitlePagerAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import infront.clubapp.main.R as MainR

/**
 * The season tab's graph in an activity, fed by the app's modules through the local server; the
 * navigator records what the screens ask it to open.
 */
@RunWith(RobolectricTestRunner::class)
class SeasonTabTest {

    /**
     * The activity the season flow is added to; it is built in setUp.
     */
    class HostActivity : BaseActivity()

    /**
     * Both openPlayerDetails overloads record the same "player id" text, and openMatchCenter
     * ignores initialTab.
     */
    class RecordingSeasonNavigator : SeasonNavigator {
        val calls = mutableListOf<String>()
        override fun setNavigationContainerHolder(navigationContainerHolder: NavigationContainerHolder) {}
        override fun back() = false
        override fun openPlayerDetails(playerId: String) { calls += "player $playerId" }
        override fun openPlayerDetails(playerDetails: PlayerDetailsEntity) { calls += "player ${playerDetails.playerId}" }
        override fun openMatchCenter(matchId: String, initialTab: MatchCenterInitialTab?) { calls += "match $matchId" }
    }

    /**
     * The instance bound as SeasonNavigator, so every season screen reports to this one list.
     */
    private val navigator = RecordingSeasonNavigator()
    private lateinit var controller: ActivityController<HostActivity>
    /**
     * The graph's start screen; every tab and the filter dialog are its child fragments.
     */
    private lateinit var season: SeasonFragment

    @Before
    fun setUp() {
        // The returned KoinApplication is not kept; the config is fetched through
        // KoinContextHandler instead.
        TestServer.startKoin(
            interactorsModule, coreUiModule, matchUiModule, analyticsModule, seasonUiModule,
            module {
                single { DeepLinkHolder() }
                single<SeasonNavigator> { navigator }
            }
        )
        // The config is loaded before the activity exists, so the screens read it when they are
        // created.
        runBlocking { KoinContextHandler.get().get<ConfigRepository>().loadConfig(null) }
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        // The flow is made primary so the system back button goes to it; setUp then reads its
        // current screen.
        val flow = FlowFragment.newInstance(MainR.navigation.season_graph)
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, flow)
            .setPrimaryNavigationFragment(flow)
            .commitNow()
        idle()
        // The cast fails unless the screen shown first is a SeasonFragment.
        season = flow.childFragmentManager.primaryNavigationFragment as SeasonFragment
    }

    @After
    fun tearDown() {
        controller.destroy()
        stopKoin()
    }

    @Test
    fun scheduleListsTheSeasonByMonthAndTheFilterNarrowsItToOneCompetition() {
        // The wait needs at least one MatchCell, not just any cell.
        val all = openTab<ScheduleFragment>(SeasonTab.Schedule).awaitCells { it.any { c -> c is MatchCell } }
        // The list starts with a month header.
        assertTrue(all.first() is MonthCell)
        val matches = all.filterIsInstance<MatchCell>()
        // Two competitions appear in the full schedule.
        assertEquals(setOf("Lega Serie A", "Coppa Nazionale"), matches.map { it.data.compName }.toSet())
        // The cup's matches keep the order of their rounds.
        assertEquals(listOf("Round of 16", "Quarter-final"), matches.filter { it.data.compName == "Coppa Nazionale" }.map { it.data.round })

        // The action button opens the filter dialog as a child of the season fragment.
        season.requireView().findViewById<View>(R.id.actionButton).performClick()
        idle()
        val filter = season.childFragmentManager.fragments.filterIsInstance<SeasonFilterFragment>().single()
        // The filter's list lives in its dialog window, so it is looked up through requireDialog.
        val items = filter.requireDialog().findViewById<RecyclerView>(R.id.recycler).cells()
        assertEquals(listOf("All competitions", "Lega Serie A", "Coppa Nazionale"), items.map { (it.data as SeasonFilterUi).title })
        // Index 1 is "Lega Serie A", the first entry after "All competitions".
        items[1].click()

        val schedule = season.childFragmentManager.fragments.filterIsInstance<ScheduleFragment>().single()
        // Waits until fewer matches are shown than before the filter.
        val league = schedule.awaitCells { it.filterIsInstance<MatchCell>().size < matches.size }.filterIsInstance<MatchCell>()
        // The filtered list holds the league's matches from the full list, in the same order.
        assertEquals(matches.filter { it.data.compName == "Lega Serie A" }.map { it.data.matchId }, league.map { it.data.matchId })
        assertEquals("Lega Serie A", schedule.requireView().findViewById<TextView>(R.id.champDay).text.toString())

        // first() throws if no league match has a match center.
        val match = league.first { it.data.hasMatchCenter }
        match.click()
        assertEquals(listOf("match ${match.data.matchId}"), navigator.calls)
    }

    @Test
    fun standingsSwitchBetweenHomeTotalAndAway() {
        // No wait for cells here: the standings are checked through the two pagers instead.
        val standings = openTab<StandingsFragment>(SeasonTab.Standing)
        val titles = standings.requireView().findViewById<ViewPager>(R.id.titlePager)
        val pages = standings.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // Waits until the title pager has its three titles.
        await { titles.adapter?.count == 3 }

        // Describes the current state as "title, page index, page title", so a single string shows
        // whether both pagers and the visible page agree.
        fun shown(): String {
            val page = standings.childFragmentManager.fragments
                .filterIsInstance<StandingsPagerFragment>().first { it.title == titleAt(titles, titles.currentItem) }
            return "${titleAt(titles, titles.currentItem)} ${pages.currentItem} ${page.title}"
        }
        // The standings start on the middle page: Home is 0, Total is 1 and Away is 2.
        assertEquals("Total 1 Total", shown())
        // One step forward from Total leads to Away; two steps back from there lead to Home.
        standings.requireView().findViewById<View>(R.id.next).performClick()
        idle()
        assertEquals("Away 2 Away", shown())
        standings.requireView().findViewById<View>(R.id.back).performClick()
        standings.requireView().findViewById<View>(R.id.back).performClick()
        idle()
        assertEquals("Home 0 Home", shown())
    }

    @Test
    fun squadGroupsPlayersByPositionAndATapOpensThePlayer() {
        // The squad tab is ready once its list has any cells.
        val cells = openTab<SquadFragment>(SeasonTab.Squad).awaitCells { it.isNotEmpty() }

        assertTrue(cells.first() is SquadTitleCell)
        // every player sits under the title of its own position, and each position has one title
        var title = ""
        // Every non-title cell is cast to SquadCell, so any other cell type fails the test.
        cells.forEach { cell ->
            if (cell is SquadTitleCell) title = cell.data else assertEquals(title, (cell as SquadCell).data.position)
        }
        val titles = cells.filterIsInstance<SquadTitleCell>().map { it.data }
        // No duplicate titles means the players of one position sit together in a single block.
        assertEquals(titles.distinct(), titles)
        assertTrue(titles.size > 1)

        // The last player is used, so the tap is checked away from the first row.
        val player = cells.filterIsInstance<SquadCell>().last()
        player.click()
        assertEquals(listOf("player ${player.data.id}"), navigator.calls)
    }

    /**
     * Reads the title from the adapter's data, not from the views.
     */
    private fun titleAt(pager: ViewPager, position: Int): String =
        (pager.adapter as TitlePagerAdapter).data[position].title

    /**
     * T is reified so that the `is T` check works. Each page is selected and idled in turn until a
     * T is resumed; first() throws if no page hosts one. The page is then selected again and the
     * single T among the children is returned.
     */
    private inline fun <reified T : Fragment> openTab(tab: SeasonTab): T {
        val pager = season.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // The elvis operator binds before >, so this reads (itemCount or 0) > 0.
        await { pager.adapter?.itemCount ?: 0 > 0 }
        val index = (0 until pager.adapter!!.itemCount).first { position ->
            pager.currentItem = position
            idle()
            season.childFragmentManager.fragments.any { it is T && it.isResumed }
        }
        pager.currentItem = index
        idle()
        // single() fails unless exactly one fragment of type T is among the children.
        return season.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * Runs only the tasks queued on the main looper; work on background threads is waited for by
     * the sleeps in await.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 300 rounds of idle, check and a 20 ms sleep, about six seconds, then it throws.
     */
    private fun await(condition: () -> Boolean) {
        repeat(300) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    /**
     * Fails with a cast error if the adapter is not a CompositeAdapter.
     */
    private fun RecyclerView.cells(): List<Cell<*>> = (adapter as CompositeAdapter).currentList

    /**
     * Keeps the list from the last check, so the list returned is the one that met the condition.
     */
    private fun Fragment.awaitCells(condition: (List<Cell<*>>) -> Boolean): List<Cell<*>> {
        var cells: List<Cell<*>> = emptyList()
        await {
            // Gives an empty list while the fragment has no RecyclerView yet.
            cells = findRecycler(requireView())?.cells().orEmpty()
            condition(cells)
        }
        return cells
    }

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
     * Calls the cell's click handler with the context, a throwaway ViewHolder over an empty View
     * and position 0, without touching any real view, then idles so that the navigation it
     * triggers can run.
     */
    private fun Cell<*>.click() {
        val context = season.requireContext()
        adapterClickListener(context, object : RecyclerView.ViewHolder(View(context)) {}, 0)
        idle()
    }
}
