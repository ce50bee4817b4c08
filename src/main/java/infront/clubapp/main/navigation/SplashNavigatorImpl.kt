/*
 * Opens the main screen from the splash flow by finding the Activity behind the navigation
 * container's view, then starting the main launch intent with a fade transition.
 */
package infront.clubapp.main.navigation

import android.content.Intent

import com.galvimex.coreui.utils.extensions.activity

import infront.clubapp.main.MainActivity
import infront.clubapp.navigation.base.NavigatorImpl
import infront.clubapp.navigation.splash.SplashNavigator

class SplashNavigatorImpl : NavigatorImpl(), SplashNavigator {

    private fun getActivity() = navigationContainerHolder?.view?.context.activity()

    override fun openMain() {
        // If the holder, its view or an Activity from that view's context is missing, the call
        // does nothing.
        getActivity()?.let { act ->
            MainActivity.getLaunchIntent(act).apply {
                // Together these flags clear the current task before the main screen starts, so
                // back cannot return to splash.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.run {
                act.startActivity(this)
                act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }
}
