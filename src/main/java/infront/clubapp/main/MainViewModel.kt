/*
 * Publishes network connectivity as one-shot Boolean events from InfrontConnectionManager. It can
 * do a single check, or run a debounced stream that lasts until it is unsubscribed or the model is
 * cleared.
 */
package infront.clubapp.main

import androidx.lifecycle.viewModelScope
import com.galvimex.arch.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseViewModel
import infront.clubapp.shared.utils.InfrontConnectionManager
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.KoinComponent
import org.koin.core.inject

class MainViewModel : BaseViewModel(), KoinComponent {

    val connectionData = SingleLiveEvent<Boolean>()
    private val infrontConnectionManager: InfrontConnectionManager by inject()

    fun checkConnectionState() {
        connectionData.value = infrontConnectionManager.checkNetworkStatus()
    }

    fun subscribeConnection() {
        // Cancelling first means repeated calls leave only one collection running.
        job?.cancel()
        job = infrontConnectionManager
            .listenNetworkState()
            .flowOn(bgDispatcher)
            .debounce(2000)
            .onEach { connectionData.value = it }
            .launchIn(viewModelScope)
    }

    fun unSubscribeConnection() {
        job?.cancel()
    }

    override fun onCleared() {
        unSubscribeConnection()
        super.onCleared()
    }
}
