package infront.clubapp.video

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.galvimex.coreui.BaseActivity
import infront.clubapp.navigation.base.IFlowFragment
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A BaseActivity holding a flow fragment (the parent the media screens take their navigation
 * holder from) with [screen] inside it. [destroy] it after the test.
 */
class MediaHost(screen: Fragment) {

    /**
     * A concrete subclass, so Robolectric can build and set up a BaseActivity.
     */
    class HostActivity : BaseActivity()

    class Flow : Fragment(), IFlowFragment {
        /**
         * The FrameLayout gets the CONTAINER id so the screen can be added into this fragment's
         * view.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { id = CONTAINER }
    }

    val controller = Robolectric.buildActivity(HostActivity::class.java).setup()

    init {
        val flow = Flow()
        // commitNow makes the flow's view exist before the screen is added into its CONTAINER.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        flow.childFragmentManager.beginTransaction().add(CONTAINER, screen).commitNow()
    }

    fun destroy() {
        controller.destroy()
    }

    companion object {
        /**
         * generateViewId gives an id that does not clash with the resource ids of the app's
         * layouts.
         */
        private val CONTAINER = View.generateViewId()

        /** Runs the main looper (frames included) until [done], for at most 10 s. */
        fun idleUntil(what: String, done: () -> Boolean) {
            // 500 rounds of 20 ms of looper time make the 10 s. The real 20 ms sleeps let
            // background work move on in between.
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (done()) return
                Thread.sleep(20)
            }
            // Throws IllegalStateException, which fails the test with this message.
            error("$what did not happen")
        }

        /** Every view of [type] in this tree, in layout order. */
        fun <T : View> View.all(type: Class<T>): List<T> =
            (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
                ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all(type) } }
                    ?: emptyList())
    }
}
