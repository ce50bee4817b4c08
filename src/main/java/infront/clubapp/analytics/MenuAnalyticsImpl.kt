/*
 * Reports the more and settings screens, plus some menu item clicks, as screen-view events with
 * fixed values. Clicks are sorted by destination first and then by menu id.
 */
package infront.clubapp.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import infront.clubapp.menu.analytics.MenuAnalytics
import infront.clubapp.shared.domain.models.menu.DestinationId
import infront.clubapp.shared.domain.models.menu.MenuId
import infront.clubapp.shared.domain.models.menu.MenuItemEntity

class MenuAnalyticsImpl(analytics: FirebaseAnalytics) : BaseAnalytics(analytics), MenuAnalytics {

    override fun moreScreenOpened() {
        trackEvent(SCREEN_VIEW, "more")
    }

    override fun onMenuItemClick(menuItem: MenuItemEntity) {
        // Only the first matching branch logs, so a social item with the privacy menu id logs
        // "more_socials". An item matching no branch logs nothing.
        when {
            menuItem.destinationId == DestinationId.SOCIAL_ITEM -> {
                trackEvent(SCREEN_VIEW, "more_socials")
            }
            menuItem.menuId == MenuId.PRIVACY -> {
                trackEvent(SCREEN_VIEW, "more_privacy")
            }
            menuItem.menuId == MenuId.TERMS_AND_CONDITIONS -> {
                trackEvent(SCREEN_VIEW, "more_tos")
            }
        }
    }

    override fun settingsScreenOpened() {
        trackEvent(SCREEN_VIEW, "more_settings")
    }
}
