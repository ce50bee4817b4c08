package infront.clubapp.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import infront.clubapp.sampdoria.SampdoriaApp
import infront.clubapp.stubs.server.LocalServer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The app's start, run by the README's start command: the local server of `stubs/` with its
 * sample data, then the manifest's launcher (or, with `-Dlink=clubapp://…`, the activity that
 * takes that link) in Robolectric under the manifest's application. It idles through the splash,
 * passes the first-start onboarding, visits the bottom tabs (after the link's screen when a link is
 * given) and, for each screen, prints the texts it shows and saves a PNG under `target/screens`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SampdoriaApp::class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * The folder is emptied when the class is created, so it only holds the current run's screens,
     * numbered from 01.
     */
    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var count = 0

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // A blank -Dlink counts as no link.
        val link = System.getProperty("link")?.takeIf { it.isNotBlank() }
        val intent = if (link == null) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName).let {
                // The component is set to the activity whose intent filter takes the link, because
                // launch reads the class name from it. The !! fails when no activity takes the
                // link.
                it.setClassName(app, app.packageManager.resolveActivity(it, 0)!!.activityInfo.name)
            }
        }
        val splash = launch(intent)
        // The splash is done once it starts another activity or shows a dialog such as the update
        // prompt. Peeking leaves the started intent in place for the next line.
        settle(splash) { shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null }
        show(splash)
        // The run ends here when the splash started nothing, for example while an update dialog is
        // showing.
        val main = launch(shadowOf(splash).nextStartedActivity ?: return)
        settle(main)
        // The skip button is present only while onboarding shows; that screen is saved before it
        // is skipped.
        main.findViewById<View>(infront.clubapp.onboarding.R.id.skip)?.takeIf { it.isShown }?.let {
            show(main)
            it.performClick()
            settle(main)
        }
        show(main)
        val tabs = main.findViewById<View>(infront.clubapp.main.R.id.bottomMenu)
            ?.findViewById<RecyclerView>(com.galvimex.bottommenu.R.id.recycler) ?: return
        // Starts at 1, treating the first tab as the one already saved above.
        for (index in 1 until tabs.childCount) {
            tabs.getChildAt(index).performClick()
            settle(main)
            show(main)
        }
    }

    companion object {
        /** Runs before the application starts, so that BuildConfig reads the server's URLs. */
        @JvmStatic
        @BeforeClass
        fun startServer() = LocalServer().start().urls.forEach { (name, url) -> System.setProperty(name, url) }
    }

    private fun launch(intent: Intent): Activity {
        // The manifest names an Activity for this component, so the cast holds.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper (the server answers on real threads) until [done] or the texts stop changing. */
    private fun settle(activity: Activity, done: () -> Boolean = { false }) {
        var last = ""
        var stableSince = System.currentTimeMillis()
        // At most 20 s. It returns early once the visible texts have not changed for 1.5 s.
        val end = stableSince + 20_000
        while (System.currentTimeMillis() < end && !done()) {
            // Advances the paused main looper by 100 ms so that delayed posts run. The sleep gives
            // the server's threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
            val now = texts(activity.window.decorView).joinToString("\n")
            if (now != last) {
                last = now
                stableSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - stableSince > 1500) {
                return
            }
        }
    }

    /** Prints the screen's name and visible texts (and those of a dialog it shows) and saves its PNG. */
    private fun show(activity: Activity) {
        val name = listOfNotNull(activity.javaClass.simpleName, (activity as? FragmentActivity)?.let { screen(it.supportFragmentManager) })
            .joinToString(" / ")
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView
        // For example, count 3 and name "A / B" give "03-A-B.png".
        val file = File(screens, "%02d-%s.png".format(++count, name.replace(" / ", "-")))
        // createBitmap throws on a zero width or height, which a view has before layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $count. $name  (${file.path})")
        texts(root).forEach { println("   $it") }
    }

    /** The innermost visible fragment's class name. */
    private fun screen(manager: FragmentManager): String? {
        // The last visible fragment in the list is taken as the one on top. Its children are
        // searched first, so the deepest shown screen wins.
        val fragment: Fragment = manager.fragments.lastOrNull { it.isVisible && it.view?.isShown == true } ?: return null
        return screen(fragment.childFragmentManager) ?: fragment.javaClass.simpleName
    }

    private fun texts(view: View): List<String> = when {
        // Hidden subtrees are skipped, and empty or whitespace-only texts are dropped.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
