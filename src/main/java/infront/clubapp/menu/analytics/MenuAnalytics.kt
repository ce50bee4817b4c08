/*
 * Callbacks the menu reports to analytics: item clicks, and the more and settings screens opening.
 */
package infront.clubapp.menu.analytics

import infront.clubapp.shared.domain.models.menu.MenuItemEntity

interface MenuAnalytics {

    fun onMenuItemClick(menuItem: MenuItemEntity)

    fun moreScreenOpened()

    fun settingsScreenOpened()
}
