/*
 * Picks the screen that follows the splash. When the lifecycle starts, a coroutine begins loading
 * the config in the background, waits a fixed delay, then waits for the load to finish, ignoring
 * any failure other than cancellation. It then reads the config's force-update setting and posts
 * the chosen page to showNextPage. Stopping the lifecycle cancels that coroutine.
 */
package infront.clubapp.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import com.galvimex.coreui.viewmodel.BaseViewModel

import infront.clubapp.shared.domain.models.config.ForceUpdateEntity
import infront.clubapp.shared.domain.repositories.config.ConfigRepository

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.get

class SplashViewModel : BaseViewModel(), LifecycleObserver {

    internal val configRepository: ConfigRepository = get()

    private val mutableShowNextPage = MutableLiveData<SplashNextPage>()
    val showNextPage: MutableLiveData<SplashNextPage> get() = mutableShowNextPage

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        loadData()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        job?.cancel()
    }

    private fun loadData() {
        job = viewModelScope.launch {
            // begin download config
            val configDeferred = async(bgDispatcher + SupervisorJob()) {
                configRepository.loadConfig()
            }
            // delay so user can see the splash screen
            delay(SPLASH_DELAY)
            try {
                // if already downloaded - do nothing , else will wait load
                configDeferred.await()
            } catch (ex: Throwable) {
                // Rethrow cancellation so that the cancel in onStop still stops the coroutine
                // instead of being swallowed here.
                if (ex is CancellationException) throw ex
                // ignore any error with config loading
            }
            // at this point we should have loaded config

            val config = configRepository.getConfig()
            val page = nextPage(config.forceUpdate)
            // viewModelScope runs on the main thread, so setting value directly is allowed here.
            showNextPage.value = page
        }

    }

    internal fun nextPage(forceUpdate: ForceUpdateEntity): SplashNextPage = checkForceUpdate(forceUpdate)

    private fun checkForceUpdate(forceUpdate: ForceUpdateEntity): SplashNextPage {
        return when (forceUpdate.type) {
            // A null url becomes an empty string, e.g. FORCE with no url gives
            // ShowForceUpdateDialog("").
            ForceUpdateEntity.Type.FORCE -> ShowForceUpdateDialog(forceUpdate.url ?: "")
            ForceUpdateEntity.Type.SOFT -> ShowSoftUpdateDialog(forceUpdate.url ?: "")
            else -> OpenHome
        }
    }

    companion object {
        /**
         * Minimum splash time in milliseconds. The config await comes after this delay, so a fast
         * load still shows the splash for the full second.
         */
        private const val SPLASH_DELAY = 1000L
    }
}
