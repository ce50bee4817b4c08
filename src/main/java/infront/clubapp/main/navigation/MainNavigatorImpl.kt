/*
 * Sends the user from the main screen to onboarding through the safeNavigate helper inherited from
 * NavigatorImpl.
 */
package infront.clubapp.main.navigation

import infront.clubapp.main.R
import infront.clubapp.navigation.base.NavigatorImpl
import infront.clubapp.navigation.main.MainNavigator

class MainNavigatorImpl : NavigatorImpl(), MainNavigator {

    override fun openOnboarding() {
        safeNavigate { it.navigate(R.id.action_mainFragment_to_onBoarding) }
    }
}
