/*
 * Starts Koin with only the analytics module under Robolectric and resolves the screens' analytics
 * classes from it. Events are read back from the shadowed log under the FirebaseAnalytics tag, so
 * each assertion checks event names and parameters exactly as logged, in order.
 */
package infront.clubapp.analytics

import infront.clubapp.analytics.di.analyticsModule
import infront.clubapp.home.HomeAnalytics
import infront.clubapp.menu.analytics.MenuAnalytics
import infront.clubapp.shared.domain.models.menu.DestinationId
import infront.clubapp.shared.domain.models.menu.DestinationType
import infront.clubapp.shared.domain.models.menu.MenuId
import infront.clubapp.shared.domain.models.menu.MenuItemEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsModuleTest {

    @Before
    fun startKoinWithAnalytics() {
        // Stopping first clears any Koin left running, since startKoin throws while another
        // instance is started.
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(analyticsModule)
        }
    }

    @After
    fun stop() = stopKoin()

    /**
     * Only the message texts are compared, and the log holds every event the test has produced so
     * far.
     */
    private fun loggedEvents() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun screenOpenedReachesAnalyticsAsScreenView() {
        get(HomeAnalytics::class.java).homeScreenOpened()

        assertEquals(listOf("infront_screen_view {iname=home}"), loggedEvents())
    }

    @Test
    fun socialDestinationWinsOverMenuIdAndOtherItemsLogNothing() {
        // One instance takes all three clicks, so the events come out in click order.
        val menuAnalytics = get(MenuAnalytics::class.java)

        // A social destination is logged as more_socials even though the item's menu id is
        // PRIVACY.
        menuAnalytics.onMenuItemClick(menuItem(MenuId.PRIVACY, DestinationId.SOCIAL_ITEM))
        menuAnalytics.onMenuItemClick(menuItem(MenuId.TERMS_AND_CONDITIONS, DestinationId.UNKNOWN))
        // A FACEBOOK item with the SOCIAL destination adds no event, so three clicks give two
        // lines.
        menuAnalytics.onMenuItemClick(menuItem(MenuId.FACEBOOK, DestinationId.SOCIAL))

        assertEquals(
            listOf("infront_screen_view {iname=more_socials}", "infront_screen_view {iname=more_tos}"),
            loggedEvents()
        )
    }

    /**
     * Only the menu id and destination vary; the id reuses the enum name and every other field is
     * a fixed default.
     */
    private fun menuItem(menuId: MenuId, destinationId: DestinationId) = MenuItemEntity(
        id = menuId.name, menuId = menuId, name = hashMapOf(), subitems = emptyList(), isVisible = true,
        destinationId = destinationId, destinationType = DestinationType.WEB, url = null
    )
}
