/*
 * Exposes a resumed or paused flag as a MutableStateFlow that starts as true. onResume sets it and
 * onPause clears it, and collectors see only changes in the value.
 */
package infront.clubapp.shared.domain.interactors.lifecycle

import kotlinx.coroutines.flow.MutableStateFlow

class LifecycleInfo {

    val currentLifecycle = MutableStateFlow(true)

    fun onResume() {
        currentLifecycle.value = true
    }

    fun onPause() {
        currentLifecycle.value = false
    }
}
