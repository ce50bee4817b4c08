/*
 * Launches the app as a user would. start resolves which activity the manifest gives an intent and
 * launches the splash with it. It then follows the intent the splash starts into MainActivity and
 * taps the onboarding skip button. shown finds the innermost visible fragment and texts gathers
 * visible text, so tests wait on and check what the screen shows. tearDown closes every controller
 * that was launched.
 */
package infront.clubapp.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import infront.clubapp.home.HomeFragment
import infront.clubapp.splash.SplashActivity
import infront.clubapp.standings.StandingsPagerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The app from the manifest's launcher (or the activity that takes a link), through the splash. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /**
     * Each launched activity is paused, stopped and destroyed in launch order.
     */
    @After
    fun tearDown() = controllers.forEach { it.pause().stop().destroy() }

    private fun <T : Activity> launch(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get()

    /**
     * Up to 300 rounds, each checking first, then advancing the main looper's clock by 50 ms and
     * sleeping 20 ms for background work. On timeout it returns quietly and leaves the following
     * assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Starts the activity that the manifest gives [intent], and follows the splash to the main screen past the onboarding. */
    private fun start(intent: Intent): MainActivity {
        // The !! fails the test when no activity in the manifest takes the intent. Otherwise the
        // resolved activity's name becomes the intent's component.
        intent.component = app.packageManager.resolveActivity(intent.setPackage(app.packageName), 0)!!.activityInfo
            .let { android.content.ComponentName(app, it.name) }
        val splash = launch(SplashActivity::class.java, intent)
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // The intent the splash started, link included, is what MainActivity receives.
        val main = launch(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
        idleUntil { main.findViewById<View>(infront.clubapp.onboarding.R.id.skip)?.isShown == true }
        main.findViewById<View>(infront.clubapp.onboarding.R.id.skip).performClick()
        return main
    }

    private fun shown(manager: FragmentManager): Fragment? {
        // At each level, the last fragment that is visible and whose view is shown is followed
        // into its children, and the deepest one found is returned.
        val fragment = manager.fragments.lastOrNull { it.isVisible && it.view?.isShown == true } ?: return null
        return shown(fragment.childFragmentManager) ?: fragment
    }

    /**
     * A hidden view contributes nothing, and neither do its children.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun startReachesTheHomeTabWithTheSampleData() {
        val main = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // the sample data's latest news leads the header
        val headline = "Vittoria contro il Lago Nero"
        // Waits until the headline appears within the screen currently shown.
        idleUntil { shown(main.supportFragmentManager)?.view?.let { texts(it) }.orEmpty().contains(headline) }
        assertTrue(shown(main.supportFragmentManager) is HomeFragment)
        assertTrue(headline in texts(main.window.decorView))
    }

    @Test
    fun standingsLinkOpensTheSeasonTabOnStandings() {
        val main = start(Intent(Intent.ACTION_VIEW, Uri.parse("clubapp://standings")))
        // The link should lead through splash and onboarding to the standings pager as the
        // innermost shown fragment.
        idleUntil { shown(main.supportFragmentManager) is StandingsPagerFragment }
        assertEquals(StandingsPagerFragment::class.java, shown(main.supportFragmentManager)?.javaClass)
    }
}
