/*
 * Handles settings navigation for the More section. One action leaves the More screen for
 * settings, while the theme and notifications actions start from the settings screen, so they
 * expect settings to be the current destination.
 */
package infront.clubapp.main.navigation

import infront.clubapp.main.R
import infront.clubapp.navigation.base.NavigatorImpl
import infront.clubapp.navigation.settings.SettingsNavigator

class MoreNavigatorImpl : NavigatorImpl(), SettingsNavigator {

    override fun openSettings() {
        safeNavigate { it.navigate(R.id.action_moreFragment_to_settingsFragment) }
    }

    override fun openTheme() {
        safeNavigate { it.navigate(R.id.action_settingsFragment_to_themeFragment) }
    }

    override fun openNotifications() {
        safeNavigate { it.navigate(R.id.action_settingsFragment_to_notificationsFragment) }
    }
}
