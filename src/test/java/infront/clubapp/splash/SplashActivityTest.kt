/*
 * Drives SplashActivity under Robolectric with the app's own Koin and the local server's config.
 * Each test fakes the installed version code to reach the update dialog. launch sets the version,
 * starts the activity, and pumps the main looper until a condition holds or its rounds run out.
 * The server config must treat 165 as below the current version but not below the minimum, and 150
 * as below the minimum. That is why 165 gets a dismissable dialog and 150 gets one without a way
 * on.
 */
package infront.clubapp.splash

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import infront.clubapp.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The launcher under the app's own Koin, against the local server's config. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * The Robolectric application whose package info launch edits.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the launcher as the app runs at [versionCode] and lets it load until [done]. */
    private fun launch(versionCode: Long, done: (SplashActivity) -> Boolean): SplashActivity {
        // Sets the version code in Robolectric's package manager before the activity starts, so
        // the splash compares this value with the config.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = versionCode
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Up to 200 rounds of 50 ms of looper time plus 20 ms of real sleep. The sleep lets work
        // on other threads progress. If done never holds, the activity is still returned and the
        // asserts then fail.
        repeat(200) {
            if (done(activity)) return activity
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return activity
    }

    /**
     * Null when no dialog was shown or the latest one is not an AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as? AlertDialog

    @Test
    fun appBelowCurrentVersionOffersUpdateOrLater() {
        launch(165) { dialog() != null }
        val dialog = dialog()!!
        assertTrue(dialog.isShowing)
        // A visible negative button lets the user put the update off.
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
    }

    @Test
    fun appBelowMinimumVersionOnlyOffersUpdate() {
        val splash = launch(150) { dialog() != null }
        val dialog = dialog()!!
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        // The app must not go on to MainActivity; a null next activity also satisfies this.
        assertFalse(shadowOf(splash).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name)
    }
}
