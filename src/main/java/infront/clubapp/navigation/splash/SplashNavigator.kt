/*
 * Splash navigation contract with one action that opens the main screen.
 */
package infront.clubapp.navigation.splash

import infront.clubapp.navigation.base.Navigator

interface SplashNavigator : Navigator {
    fun openMain()
}
