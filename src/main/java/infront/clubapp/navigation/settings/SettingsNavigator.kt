/*
 * Navigation actions for the settings, notification and theme screens.
 */
package infront.clubapp.navigation.settings

import infront.clubapp.navigation.base.Navigator

interface SettingsNavigator: Navigator {
    fun openSettings(): Unit
    fun openNotifications(): Unit
    fun openTheme(): Unit
}
