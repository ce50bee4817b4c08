/*
 * Turns raw sensor angles into PORTRAIT or LANDSCAPE events, notifying the callback only when the
 * detected bucket actually changes.
 */
package infront.clubapp.video.details

import android.content.Context
import android.view.OrientationEventListener

class VideoOrientationListener(context: Context) : OrientationEventListener(context) {
    var orientationListener: ((Orientation) -> Unit)? = null

    var currentOrientation = Orientation.UNKNOWN
        set(value) {
            // UNKNOWN results are ignored, so the last known orientation is kept, and repeated
            // values never notify again.
            if (value != Orientation.UNKNOWN && field != value) {
                field = value
                orientationListener?.invoke(value)
            }
        }

    override fun onOrientationChanged(deviceOrientation: Int) {
        if (deviceOrientation == ORIENTATION_UNKNOWN) return
        currentOrientation = getOrientation(deviceOrientation)
    }

    // Near 0 degrees is portrait, strictly within THRESHOLD of 90 or 270 is landscape
    private fun getOrientation(deviceOrientation: Int) =
        if (deviceOrientation in (THRESHOLD)..(360 - THRESHOLD)) {
            // For example, 100 is LANDSCAPE, 45 or exactly 15 is UNKNOWN, and 10 or 350 fall
            // outside 15..345 and count as PORTRAIT.
            if (deviceOrientation > 90 - THRESHOLD && deviceOrientation < 90 + THRESHOLD) {
                Orientation.LANDSCAPE
            } else if (deviceOrientation > 270 - THRESHOLD && deviceOrientation < 270 + THRESHOLD) {
                Orientation.LANDSCAPE
            } else {
                Orientation.UNKNOWN
            }
        } else {
            Orientation.PORTRAIT
        }

    companion object {
        const val THRESHOLD = 15
    }
}
