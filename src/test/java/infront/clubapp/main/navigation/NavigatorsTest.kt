/*
 * Checks the main and more navigators against real navigation graphs. navigationContainer builds a
 * controller for a graph and a holder, which each navigator receives through
 * setNavigationContainerHolder. The tests then follow the controller's current destination after
 * each call.
 */
package infront.clubapp.main.navigation

import org.robolectric.RuntimeEnvironment
import infront.clubapp.main.R
import infront.clubapp.navigation.navigationContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigatorsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun mainNavigatorOpensOnboardingOverTheMainScreenAndBackReturns() {
        // No holder set yet.
        val navigator = MainNavigatorImpl()
        // Without a container nothing happens.
        assertFalse(navigator.back())

        val (controller, holder) = navigationContainer(context, R.navigation.main_graph)
        navigator.setNavigationContainerHolder(holder)
        // Opens onboarding from the main graph's start screen.
        navigator.openOnboarding()
        assertEquals(R.id.onBoarding, controller.currentDestination?.id)

        // True because a screen was popped, which returns the controller to mainFragment.
        assertTrue(navigator.back())
        assertEquals(R.id.mainFragment, controller.currentDestination?.id)
    }

    @Test
    fun settingsScreensOpenOnlyFromTheirParentScreen() {
        val (controller, holder) = navigationContainer(context, R.navigation.more_graph)
        val navigator = MoreNavigatorImpl().apply { setNavigationContainerHolder(holder) }

        // The theme action belongs to settings: from the menu it is ignored, not thrown.
        navigator.openTheme()
        // The controller stays on the menu screen.
        assertEquals(R.id.moreFragment, controller.currentDestination?.id)

        // Notifications is opened from settings, so this order is needed.
        navigator.openSettings()
        navigator.openNotifications()
        assertEquals(R.id.notificationsFragment, controller.currentDestination?.id)
        // Back returns to settings, where the theme action is valid.
        navigator.back()
        navigator.openTheme()
        assertEquals(R.id.themeFragment, controller.currentDestination?.id)
    }
}
