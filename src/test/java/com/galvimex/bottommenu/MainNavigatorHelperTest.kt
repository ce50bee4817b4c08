/*
 * Drives MainNavigatorHelper inside a bare host activity. A FragmentFactory swaps app screen
 * fragments for empty TextView fragments, and a TabsHost fragment supplies nav_host_container. The
 * test switches tabs by writing BottomMenuTypeViewModel.selected and idles the main looper after
 * each switch or back press. It then reads the host's primary navigation fragment to check which
 * graph and destination are showing.
 */
package com.galvimex.bottommenu

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.galvimex.bottommenu.entity.BottomMenuType
import com.galvimex.bottommenu.mode.BottomMenuTypeViewModel
import com.galvimex.coreui.BaseActivity
import infront.clubapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The tab switcher over the real tab graphs. A placeholder stands in for each tab's screens, so
 * the switcher is tested without their data.
 */
@RunWith(RobolectricTestRunner::class)
class MainNavigatorHelperTest {

    class HostActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme and fragment factory are set before super.onCreate, because super.onCreate
            // can restore fragments, and those must already be built by this factory.
            setTheme(R.style.AppTheme)
            supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    if (className.startsWith("infront.clubapp.") && !className.startsWith("infront.clubapp.navigation.")) {
                        ScreenPlaceholder()
                    } else {
                        super.instantiate(classLoader, className)
                    }
            }
            super.onCreate(savedInstanceState)
            // widget_frame is just a framework id reused to give the activity a container for
            // TabsHost.
            setContentView(FrameLayout(this).apply { id = android.R.id.widget_frame })
        }
    }

    class ScreenPlaceholder : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context)
    }

    /** Stands where MainFragment hosts the tabs. */
    class TabsHost : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.nav_host_container }
    }

    @Test
    fun eachTabKeepsItsOwnBackStack() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Making the host the primary navigation fragment lets back presses reach its child
        // fragment manager, where the helper keeps the tabs.
        val host = TabsHost()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.widget_frame, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val menu = BottomMenuTypeViewModel()
        val tabs = listOf(
            MainNavigationItem(BottomMenuType.HOME, R.navigation.home_graph, R.id.home_graph),
            MainNavigationItem(BottomMenuType.NEWS, R.navigation.news_graph, R.id.news_graph),
            MainNavigationItem(BottomMenuType.SEASON, R.navigation.season_graph, R.id.season_graph),
            MainNavigationItem(BottomMenuType.MORE, R.navigation.more_graph, R.id.more_graph)
        )
        // The helper adds the tab fragments to the host's child manager and starts with
        // initialItem, which the first assert shows is HOME.
        MainNavigatorHelper(host.childFragmentManager, menu, host, tabs)
            .setupWithNavController(menu.initialItem, R.id.nav_host_container)

        // Reads the primary fragment of the host's child manager, which after each switch is the
        // selected tab's NavHostFragment.
        fun shown() = host.childFragmentManager.primaryNavigationFragment as NavHostFragment
        fun select(type: BottomMenuType) {
            menu.selected.value = type
            // The selection change is handled through the main looper, so the test idles before
            // asserting.
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(BottomMenuType.HOME, menu.selected.value)
        // HOME is left on a detail screen, so the later return to HOME can show that its stack
        // survived the switch.
        shown().navController.navigate(R.id.action_homeFragment_to_newsDetailsFragment)

        select(BottomMenuType.SEASON)
        // A tab opened for the first time starts at its graph's start destination.
        assertEquals(R.id.seasonFragment, shown().navController.currentDestination?.id)
        shown().navController.navigate(R.id.action_seasonFragment_to_playerDetailsFragment)

        select(BottomMenuType.HOME)
        assertEquals(R.id.newsDetailsFragment, shown().navController.currentDestination?.id)
        select(BottomMenuType.SEASON)
        assertEquals(R.id.playerDetailsFragment, shown().navController.currentDestination?.id)

        // Back pops the shown tab's own stack first, then the tab switch, which returns to the
        // start tab.
        fun back() {
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }
        back()
        assertEquals(R.id.seasonFragment, shown().navController.currentDestination?.id)
        // SEASON is now at its root, so this back press undoes the tab switch instead of popping a
        // screen.
        back()
        assertEquals(BottomMenuType.HOME, menu.selected.value)
        assertEquals(R.id.home_graph, shown().navController.graph.id)
    }
}
