/*
 * Opens the More tab's navigation graph inside a flow fragment in a Robolectric activity. Koin is
 * started from the core, analytics and notification modules, plus a settings navigator bound to
 * the app's More navigator, and the config is loaded before any screen opens. openMoreTab returns
 * the view of the graph's current screen, optionally after navigating to a destination, and texts
 * flattens that view into every TextView it contains, switches included. One test checks the menu
 * entries and that a web entry starts a view intent. The other turns two notification topics off,
 * one by click and one by drag, then reopens the screen to see both stay off.
 */
package infront.clubapp.menu

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.galvimex.coreui.BaseActivity
import com.galvimex.coreui.di.coreUiModule
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import infront.clubapp.analytics.di.analyticsModule
import infront.clubapp.main.navigation.MoreNavigatorImpl
import infront.clubapp.messaging.di.firebaseNotificationModule
import infront.clubapp.navigation.base.FlowFragment
import infront.clubapp.navigation.settings.SettingsNavigator
import infront.clubapp.shared.TestServer
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import infront.clubapp.main.R as MainR

@RunWith(RobolectricTestRunner::class)
class MoreTabTest {

    /**
     * An empty subclass, so Robolectric has a concrete activity of the base type to host the flow
     * fragment.
     */
    class HostActivity : BaseActivity()

    /**
     * The getter reads the global context on each use, so it always sees the one started in setUp.
     */
    private val koin get() = KoinContextHandler.get()

    @Before
    fun setUp() {
        /**
         * The extra module binds SettingsNavigator to the app's More navigator for the settings
         * screens.
         */
        TestServer.startKoin(coreUiModule, analyticsModule, firebaseNotificationModule,
            module { factory<SettingsNavigator> { MoreNavigatorImpl() } })
        /**
         * runBlocking holds setUp until the config is loaded, so the menu is built from it.
         */
        runBlocking { koin.get<ConfigRepository>().loadConfig(null) }
    }

    @After
    fun tearDown() {
        // Without this, the next test's startKoin would find a context already running.
        stopKoin()
    }

    /** The More tab's graph in an activity, opened at [destination] (its start screen when null). */
    private fun openMoreTab(destination: Int? = null): View {
        // Each call builds a new activity, so a second openSwitches shows a fresh screen that
        // reads stored state.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val flow = FlowFragment.newInstance(MainR.navigation.more_graph)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, flow)
            .setPrimaryNavigationFragment(flow)
            .commitNow()
        // navigate runs before the idle below, so the destination is current by the time the view
        // is read.
        destination?.let { (flow as NavHostFragment).navController.navigate(it) }
        // Idling runs the pending transactions, so the destination's view exists before it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        // The primary fragment of the host's child manager is the current destination; !! fails if
        // none is set.
        return flow.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /**
     * Walks depth-first in child order; switches count as TextViews and are included.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun menuListsTheConfigItemsInOrderAndAWebItemOpensItsLink() {
        val items = openMoreTab().texts().filter { it.id == R.id.title }

        // The first title is left out of the comparison; the rest must be the config's entries in
        // order.
        assertEquals(listOf("Biglietti", "Impostazioni", "Informativa privacy"), items.drop(1).map { it.text.toString() })

        // items[1] is the first entry compared above.
        items[1].performClick()
        // nextStartedActivity is null if no activity was started, and the test then fails on the
        // next line.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://club.example/it/biglietti", intent.dataString)
    }

    /**
     * Keyed by each switch's label; two switches with the same label would keep only the last.
     */
    private fun openSwitches() = openMoreTab(MainR.id.notificationsFragment).texts()
        .filterIsInstance<SwitchMaterial>().associateBy { it.text.toString() }

    /** Drags the thumb of this switch from its on end to its off end, as a finger does. */
    private fun SwitchMaterial.dragThumbOff() {
        // Down 10px from the right edge, then moves to the middle and to 10px from the left, then
        // up, all at mid-height, with event times 100 ms apart.
        listOf(MotionEvent.ACTION_DOWN to width - 10f, MotionEvent.ACTION_MOVE to width / 2f,
            MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 10f).forEachIndexed { i, (action, x) ->
            dispatchTouchEvent(MotionEvent.obtain(0L, i * 100L, action, x, height / 2f, 0))
        }
    }

    @Test
    fun topicTurnedOffIsUnsubscribedAndStaysOff() {
        val switches = openSwitches()
        val breakingNews = switches.getValue("Breaking news")
        assertTrue(breakingNews.isChecked)

        breakingNews.performClick()
        // The drag goes through touch handling, unlike the performClick used for the other switch.
        switches.getValue("Galleries").dragThumbOff()

        assertFalse("sampdoria_exclusivecontent" in Firebase.messaging.subscribedTopics)
        // openSwitches() is evaluated once for the method reference, so both values come from one
        // new screen, not from the views changed above.
        assertEquals(listOf(false, false), listOf("Breaking news", "Galleries").map(openSwitches()::getValue).map { it.isChecked })
    }
}
