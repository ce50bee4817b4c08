/*
 * Keeps system UI settings (visibility flags and status bar color) for each navigation destination
 * and applies the current destination's settings to the activity window. Assigning the fragment
 * registers a destination listener on its NavController. On each destination change the listener
 * drops settings for destinations that have left the back stack and adds activity defaults for a
 * new destination. It then publishes that destination's settings through a LiveData observed under
 * the fragment's view lifecycle. changeSystemUi overwrites the current destination's settings and
 * re-emits them, and onDestroy unregisters the listener. The fragment must be set before the
 * listener, the defaults or the night-mode check run.
 */
package infront.clubapp.navigation.base.systemui

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.coreui.BaseActivity
import com.galvimex.coreui.utils.extensions.isNightMode

class SystemUiManager : LifecycleObserver {

    /**
     * A non-null assignment registers the destination listener on this fragment's NavController;
     * onDestroy later clears it again.
     */
    internal var fragment: Fragment? = null
        set(value) {
            field = value
            value?.findNavController()?.addOnDestinationChangedListener(onDestinationChangedListener)
        }

    private val currentSettings = MutableLiveData<SystemUiSettings>()
    /**
     * Keyed by navigation destination id.
     */
    private val settings = HashMap<Int, SystemUiSettings>()
    private var currentDestination = 0
    /**
     * Night mode seen at the last destination change; when it differs, every stored setting is
     * cleared so that defaults are read again.
     */
    private var previousMode: Boolean = false

    private val onDestinationChangedListener = NavController.OnDestinationChangedListener { controller, destination, _ ->
        if (previousMode != isNightMode) {
            previousMode = isNightMode
            settings.clear()
        }
        // Drop settings of destinations that are no longer on the back stack
        settings.iterator()
            .run {
                while (hasNext()) {
                    next().key.let { id ->
                        try {
                            // getBackStackEntry throws IllegalArgumentException for an id not on
                            // the back stack, and the entry is then removed through the iterator,
                            // which is allowed during iteration.
                            controller.getBackStackEntry(id)
                        } catch (e: IllegalArgumentException) {
                            remove()
                        }
                    }
                }
            }

        // Defaults are stored only for a destination without an entry, so settings saved earlier
        // for it are kept.
        settings.getOrPut(destination.id) { SystemUiSettings(defaultActivityFlags, defaultStatusBarColor) }
        setCurrentDestination(destination.id)

        val fragment = fragment!!
        currentSettings.nonNullObserve(fragment.viewLifecycleOwner) {
            fragment.requireActivity().window.apply {
                // The window is written only when a value actually differs.
                if (decorView.systemUiVisibility != it.flags) {
                    decorView.systemUiVisibility = it.flags
                }
                if (statusBarColor != it.statusBarColor) {
                    statusBarColor = it.statusBarColor
                }
            }
        }
    }

    val defaultActivityFlags: Int
        get() = (fragment!!.requireActivity() as BaseActivity).defaultFlags

    val defaultStatusBarColor: Int
        get() = (fragment!!.requireActivity() as BaseActivity).defaultStatusBarColor

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        fragment?.findNavController()?.removeOnDestinationChangedListener(onDestinationChangedListener)
        fragment = null
    }

    private fun setCurrentDestination(value: Int) {
        currentDestination = value
        currentSettings.value = settings[currentDestination]
    }

    fun changeSystemUi(fragment: Fragment, flags: Int, @ColorInt statusBarColor: Int) {
        // Nothing is stored when the controller has no current destination.
        fragment.findNavController().currentDestination?.id?.let { setSettings(it, flags, statusBarColor) }
    }

    private fun setSettings(destinationId: Int, flags: Int, @ColorInt statusBarColor: Int) {
        // An existing entry is updated in place; a missing one is created with the same values, so
        // both paths end with the given flags and color.
        settings.getOrPut(destinationId) { SystemUiSettings(flags, statusBarColor) }.apply {
            this.statusBarColor = statusBarColor
            this.flags = flags
            settings[destinationId] = this
        }
        notifyChange()
    }

    fun notifyChange() {
        // Assigning the same value again makes LiveData dispatch to its observers, so settings
        // changed in place are reapplied to the window.
        currentSettings.run { value = value }
    }

    private val isNightMode: Boolean
        get() = fragment!!.requireActivity().isNightMode
}
