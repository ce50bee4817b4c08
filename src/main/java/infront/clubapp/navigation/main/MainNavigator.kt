/*
 * Navigator contract that adds one action for opening onboarding.
 */
package infront.clubapp.navigation.main

import infront.clubapp.navigation.base.Navigator

interface MainNavigator : Navigator {
    fun openOnboarding()
}
