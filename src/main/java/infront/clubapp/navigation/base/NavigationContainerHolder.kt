package infront.clubapp.navigation.base

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

/**
 * Holds the view whose NavController (or context) the navigators use. Scoped to the flow fragment
 * or activity that owns the view; the view is dropped when its lifecycle is destroyed, so a
 * navigator never reaches a dead view.
 */
class NavigationContainerHolder : ViewModel() {

    var view: View? = null
        private set

    /**
     * Each call adds its own observer to the given lifecycle. Calling again for a new view leaves
     * the old observer to clear only the old view.
     */
    fun setNavigatorContainer(view: View, lifecycle: Lifecycle) {
        this.view = view
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                lifecycle.removeObserver(this)
                // A newer view may have been set meanwhile; only this one is cleared.
                if (this@NavigationContainerHolder.view === view) {
                    this@NavigationContainerHolder.view = null
                }
            }
        })
    }

    override fun onCleared() {
        view = null
        super.onCleared()
    }
}
