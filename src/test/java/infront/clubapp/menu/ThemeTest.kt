package infront.clubapp.menu

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import com.galvimex.coreui.BaseActivity
import com.google.android.material.button.MaterialButtonToggleGroup
import infront.clubapp.navigation.base.FlowFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import infront.clubapp.main.R as MainR

/** The theme screen of the More tab's graph, under the app's own Koin. */
@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    class HostActivity : BaseActivity()

    /**
     * Every activity opened during a test is kept here so tearDown can finish it.
     */
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<HostActivity>>()

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        /**
         * The default night mode is process-wide, so it is reset to follow the system before the
         * next test runs.
         */
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun openTheme(): MaterialButtonToggleGroup {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup().also { controllers += it }
        val flow = FlowFragment.newInstance(MainR.navigation.more_graph)
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, flow)
            .setPrimaryNavigationFragment(flow)
            .commitNow()
        (flow as NavHostFragment).navController.navigate(MainR.id.themeFragment)
        shadowOf(Looper.getMainLooper()).idle()
        return flow.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.toggleGroup)
    }

    @Test
    fun choosingDarkAppliesNightModeAndIsKept() {
        openTheme().check(R.id.btnDark)
        // Idling lets the toggle's listener apply the mode before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // A fresh theme screen must check the dark button from the stored choice.
        assertEquals(R.id.btnDark, openTheme().checkedButtonId)
    }
}
