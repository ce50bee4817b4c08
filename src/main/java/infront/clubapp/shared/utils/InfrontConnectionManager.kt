/*
 * Reports network connectivity in two ways: listenNetworkState turns ConnectivityManager callbacks
 * into a Flow of true/false events, and checkNetworkStatus gives a one-off answer from the active
 * network. Both use one ConnectivityManager, fetched once at construction.
 */
package infront.clubapp.shared.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class InfrontConnectionManager(
    private val app: Application,
) {
    /**
     * Safe cast; if it is null, the flow registers nothing and never emits.
     */
    private val connectivityManager =
        app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    fun listenNetworkState(): Flow<Boolean> = callbackFlow {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }

        // An empty NetworkRequest matches every network, so any network appearing or dropping
        // emits, not only the default one.
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkCallback,
        )

        // Suspends until the collector cancels, then unregisters the callback.
        awaitClose {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        }
    }

    fun checkNetworkStatus(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectivityManager!!.getNetworkCapabilities(connectivityManager.activeNetwork)?.also {
                // Cellular, Wi-Fi or Ethernet counts as online; other transports, or null
                // capabilities, end at false.
                return when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            }
        } else {
            // Older APIs read activeNetworkInfo; any exception is swallowed and treated as
            // offline.
            try {
                connectivityManager?.activeNetworkInfo.let {
                    if (it != null && it.isConnected) {
                        return true
                    }
                }
            } catch (_: Exception) {
            }
        }

        return false
    }
}
