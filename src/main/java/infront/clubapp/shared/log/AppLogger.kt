/*
 * Sends debug messages to Logcat, tagged Shared, only when isDebug is set.
 */
package infront.clubapp.shared.log

import android.util.Log

class AppLogger(
    private val isDebug: Boolean
) {
    fun logD(message: String) {
        if (isDebug) {
            Log.d("Shared", message)
        }
    }
}
