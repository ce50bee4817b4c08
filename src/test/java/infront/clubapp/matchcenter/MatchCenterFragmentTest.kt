/*
 * Drives the match centre screen in a Robolectric host activity against the local test server,
 * with Koin started from the app's own modules and the config loaded before the activity is built.
 * The first four tests go through open, which attaches the fragment and waits until the header's
 * home score is filled in. Child pages are then found through the fragment managers, and their
 * rows are read from the composite adapter's current list. await stands between each asynchronous
 * step and its assertion, idling the main looper until a value appears. The last test skips the
 * screen and maps a built match straight through the mapper resolved from Koin.
 */
package infront.clubapp.matchcenter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.BaseActivity
import com.galvimex.coreui.di.coreUiModule
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import com.galvimex.domainmodels.soccer.SoccerMatchTimeEntity
import infront.clubapp.analytics.di.analyticsModule
import infront.clubapp.lineups.LineupsFragment
import infront.clubapp.lineups.item.LineupsItemFragment
import infront.clubapp.lineups.item.cells.PlayerLineupsCell
import infront.clubapp.lineups.views.PlayerEvent
import infront.clubapp.livetext.LiveTextFragment
import infront.clubapp.livetext.cells.LiveTextDividerCell
import infront.clubapp.livetext.models.LiveTextUI
import infront.clubapp.main.di.interactorsModule
import infront.clubapp.matchcenter.di.matchCenterUiModule
import infront.clubapp.matchcenter.models.MatchDetailsUiMapper
import infront.clubapp.matchui.di.matchUiModule
import infront.clubapp.matchui.scheduleMatch
import infront.clubapp.shared.TestServer
import infront.clubapp.shared.data.soccer.OptaSample
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import infront.clubapp.lineups.R as LineupsR
import infront.clubapp.livetext.R as LiveTextR

/**
 * The match centre of a sample match from the local server, with its live text and lineups tabs,
 * fed by the app's own Koin modules. A tall screen lets the pages lay out their first rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class MatchCenterFragmentTest {

    /**
     * An empty subclass, so Robolectric has a concrete activity of the base type to build and host
     * the fragment in.
     */
    class HostActivity : BaseActivity()

    /**
     * Built fresh in setUp and destroyed in tearDown; open adds the fragment to its activity.
     */
    private lateinit var controller: ActivityController<HostActivity>
    /**
     * Set only by open, so a test that reads the screen must call open first or this lateinit
     * throws.
     */
    private lateinit var matchCenter: MatchCenterFragment

    @Before
    fun setUp() {
        // Koin and the config are ready here, ahead of the activity built two lines down.
        val koin = TestServer.startKoin(interactorsModule, coreUiModule, matchUiModule, matchCenterUiModule, analyticsModule).koin
        // runBlocking holds setUp until the config load finishes, so no test starts while it is
        // still loading.
        runBlocking { koin.get<ConfigRepository>().loadConfig() }
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // The activity goes first, while Koin can still serve its fragments as they are torn down.
        controller.destroy()
        // Without this, the next test's startKoin would find a context already running.
        stopKoin()
    }

    @Test
    fun finishedMatchShowsScoreAndScorers() {
        open(OptaSample.FINISHED_MATCH)
        val header = matchCenter.requireView()

        // The two lists pair up by position: the home team, its score, the away score, the away
        // team, then the status.
        assertEquals(listOf("Colle", "1", "3", "Isola", "Full time"),
            listOf(R.id.homeTeam, R.id.homeScore, R.id.awayScore, R.id.awayTeam, R.id.matchStatus).map { header.text(it) })
        assertEquals(listOf("38' S. Greco"), scorers(header.findViewById(R.id.home_team_goals)))
        // The penalty marker comes from the suffix view, which scorers appends only while it is
        // shown.
        assertEquals(listOf("12' G. Rinaldi", "55' N. Vitale (Pen.)", "90+3' F. Costa"), scorers(header.findViewById(R.id.awayTeamGoals)))
    }

    @Test
    fun liveTextListsCommentaryNewestFirstWithIconPerType() {
        open(OptaSample.FINISHED_MATCH)
        // Divider cells are dropped so only commentary entries remain; await keeps retrying
        // because the live text page fills in after the header.
        val entries = await { cells(child<LiveTextFragment>(matchCenter)).filterNot { it is LiveTextDividerCell } }

        // the club plays away; an entry without a player of either lineup is common to both
        assertEquals(listOf(
            "Common" to LiveTextR.drawable.livetext_full_time, "Away" to LiveTextR.drawable.livetext_goal,
            "Home" to null, "Away" to LiveTextR.drawable.livetext_substitution,
            "Away" to LiveTextR.drawable.livetext_penalty_goal, "Common" to LiveTextR.drawable.livetext_first_half_end,
            "Home" to LiveTextR.drawable.livetext_goal, "Home" to LiveTextR.drawable.livetext_yellow_card,
            "Away" to LiveTextR.drawable.livetext_goal, "Common" to LiveTextR.drawable.livetext_kick_off,
            "Common" to LiveTextR.drawable.livetext_lineup
        ), entries.map { it.javaClass.simpleName.removePrefix("LiveText").removeSuffix("Cell") to (it.data as LiveTextUI).imageRes?.resId })
        // Index 1 is the away goal in stoppage time, so its minute keeps the added time.
        assertEquals("90+3'", (entries[1].data as LiveTextUI).minute)
    }

    @Test
    fun lineupsPlaceStartersByFormationAndListSubstitutesWithTheirEvents() {
        open(OptaSample.FINISHED_MATCH)
        // Page 1 holds the lineups; jumping without smooth scroll lets the page be created on the
        // next idle.
        matchCenter.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        // child takes the first item page under the lineups page, and await waits until its list
        // has cells.
        val home = await { child<LineupsItemFragment>(child<LineupsFragment>(matchCenter)!!)?.takeIf { cells(it).isNotEmpty() } }
        // The field fills in after the list, so it gets its own wait until it has rows.
        val field = await { home.view?.findViewById<ViewGroup>(LineupsR.id.footballField)?.takeIf { it.childCount > 0 } }

        assertEquals("4-4-2", home.requireView().text(LineupsR.id.formation))
        // Each field child is one row of player views, goalkeeper first, so a 4-4-2 gives counts
        // 1, 4, 4, 2.
        assertEquals(listOf(1, 4, 4, 2), (0 until field.childCount).map { (field.getChildAt(it) as ViewGroup).childCount })
        assertEquals("F. Ferrara", (field.getChildAt(0) as ViewGroup).getChildAt(0).text(LineupsR.id.name))
        // associate keeps insertion order, which the substitute check below depends on; a repeated
        // name would overwrite the earlier entry.
        val players = cells(home).filterIsInstance<PlayerLineupsCell>().associate { it.data.playerName to it.data.playerEvents }
        assertEquals(listOf(PlayerEvent.YellowCard::class, PlayerEvent.SecondYellowCard::class), players.getValue("L. Bianchi").map { it::class })
        assertEquals(listOf(PlayerEvent.Goal::class), players.getValue("S. Greco").map { it::class })
        // substitutes after the eleven starters
        assertEquals(listOf("L. Caruso", "P. Longo", "A. Testa"), players.keys.drop(11))
        // single fails unless this substitute has exactly one event, the SubIn naming the other
        // player in the change.
        assertEquals("O. Mancini", (players.getValue("P. Longo").single() as PlayerEvent.SubIn).subName)
    }

    @Test
    fun matchWithoutCommentaryShowsComingSoon() {
        open(NO_COMMENTARY_MATCH)
        val message = await {
            // isShown needs the message and all its ancestors visible, so a hidden error view
            // keeps await polling.
            child<LiveTextFragment>(matchCenter)?.view?.findViewById<TextView>(com.galvimex.coreui.R.id.errorViewMessage)
                ?.takeIf { it.isShown }
        }

        // The expected text is read from resources, so it follows whatever locale the test runs
        // in.
        assertEquals(controller.get().getString(com.galvimex.coreui.R.string.livetext_coming_soon), message.text.toString())
    }

    @Test
    fun liveMatchInTheSecondExtraHalfShowsItWithItsClock() {
        val time = SoccerMatchTimeEntity(null, 112, 0, SoccerMatchPeriod.EXTRA_SECOND_HALF)
        // Only the entity is built, so no screen or server answer is involved.
        val match = scheduleMatch(MatchStatusEntity.LIVE, 0L, time = time).match

        // The mapper comes from the Koin context started in setUp; the expected clock ends in a
        // typographic apostrophe, unlike the straight one in the scorer minutes.
        assertEquals("2nd extra half 112’", KoinContextHandler.get().get<MatchDetailsUiMapper>().mapFrom(match).extraInfo)
    }

    private fun open(matchId: String) {
        matchCenter = MatchCenterFragment().apply { arguments = MatchCenterFragment.getArguments(matchId, null) }
        // commitNow attaches the fragment at once to the already set up activity, so requireView
        // works straight after.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, matchCenter).commitNow()
        // ifEmpty turns a blank score into null, so await keeps polling until the match data is
        // bound.
        await { matchCenter.requireView().text(R.id.homeScore).ifEmpty { null } }
    }

    /**
     * An id missing from this view throws instead of giving an empty string.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Each child of the goals container is one scorer row; a hidden suffix is ignored even if it
     * still holds text.
     */
    private fun scorers(goals: ViewGroup) = (0 until goals.childCount).map { goals.getChildAt(it) }
        .map { it.text(R.id.playerGoals) + if (it.findViewById<View>(R.id.suffix).isShown) it.text(R.id.suffix) else "" }

    /**
     * Searches only the direct children of parent, giving null while no fragment of type T has
     * been added.
     */
    private inline fun <reified T : Fragment> child(parent: Fragment): T? =
        parent.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * A null fragment, no view or no RecyclerView all give an empty list, which await treats as
     * not ready.
     */
    private fun cells(fragment: Fragment?): List<Cell<*>> =
        (fragment?.view?.let(::findRecycler)?.adapter as CompositeAdapter?)?.currentList.orEmpty()

    /**
     * Depth-first in child order; the sequence stops at the first RecyclerView found.
     */
    private fun findRecycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findRecycler(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** Idles the main looper until [value] is neither null nor empty, while the server answers. */
    private fun <T : Any> await(value: () -> T?): T {
        // At most 300 rounds with 20 ms sleeps, so about six seconds of sleeping plus idle time
        // before giving up.
        repeat(300) {
            // Idling runs the work posted to the main thread; the sleep gives work on other
            // threads time to post its results.
            shadowOf(Looper.getMainLooper()).idle()
            // repeat and let are inline, so this return leaves await with the value; an empty
            // collection counts as not ready, an empty string does not.
            value()?.takeUnless { it is Collection<*> && it.isEmpty() }?.let { return it }
            Thread.sleep(20)
        }
        // Fails the test once every round passes without a value.
        error("nothing shown in time")
    }

    private companion object {
        /** League round 1, finished, with no commentary on the server. */
        const val NO_COMMENTARY_MATCH = "3z2ztkejttq9vemfltw3w1e5u"
    }
}
