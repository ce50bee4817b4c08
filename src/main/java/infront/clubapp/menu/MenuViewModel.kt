/*
 * Turns the menu entries of the configuration from ConfigProvider into a list of recycler cells,
 * and shows that list as the content state once, when the view model is constructed. Each visible
 * entry becomes one item cell, except a SOCIAL entry, whose visible subitems are grouped into one
 * or two rows of icons. A title cell always heads the list. Every tap, whether on an item cell or
 * a social icon, goes through onMenuItemClick, which logs analytics and then opens either a
 * browser or settings.
 */
package infront.clubapp.menu

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import infront.clubapp.menu.analytics.MenuAnalytics
import infront.clubapp.menu.cells.MenuItemCell
import infront.clubapp.menu.cells.MenuSocialCell
import infront.clubapp.menu.cells.MenuTitleCell
import infront.clubapp.menu.models.MenuItemUi
import infront.clubapp.menu.models.MenuSocialItemUi
import infront.clubapp.navigation.settings.SettingsNavigator
import infront.clubapp.shared.data.config.ConfigProvider
import infront.clubapp.shared.domain.models.config.ConfigEntity
import infront.clubapp.shared.domain.models.menu.DestinationId
import infront.clubapp.shared.domain.models.menu.DestinationType
import infront.clubapp.shared.domain.models.menu.MenuId
import infront.clubapp.shared.domain.models.menu.MenuItemEntity
import infront.clubapp.shared.utils.WebUtils
import infront.clubapp.shared.utils.extensions.toDefaultLocaleString
import org.koin.core.KoinComponent
import org.koin.core.inject

class MenuViewModel(
    private val navigator: SettingsNavigator
) : BaseStateViewModel<List<Cell<*>>>(), KoinComponent {

    private val analytics: MenuAnalytics by inject()
    private val configProvider: ConfigProvider by inject()
    private val webUtils: WebUtils by inject()

    /**
     * Read through configProvider on every access rather than cached in this class.
     */
    private val config: ConfigEntity
        get() = configProvider.getConfig()

    /**
     * The menu is built only here, so a config change after construction is not reflected in the
     * list.
     */
    init {
        baseDataState.showContentScene(buildMenu())
    }

    private fun buildMenu(): List<Cell<*>> {
        return (config.menu)
            .filter { it.isVisible }
            .flatMap {
                // A SOCIAL entry does not appear as an item of its own; only its visible subitems
                // are shown, as icons.
                when (it.destinationId) {
                    DestinationId.SOCIAL -> buildSocialCells(it.subitems.filter { subItem -> subItem.isVisible })
                    else -> listOf(MenuItemCell(mapMenuItem(it), onClickListener = { cell -> onMenuItemClick(cell.item.item) }))
                }
            }
            .let { listOf(MenuTitleCell()) + it }
    }

    // Larger social lists are split into two rows
    private fun buildSocialCells(social: List<MenuItemEntity>): List<Cell<*>> {
        // Worked example: 6 items give rows of 3 and 3, 8 give rows of 4 and 4, and 12 give rows
        // of 5 and 7, because the second row takes whatever remains.
        return when {
            social.size <= 5 -> listOf(mapSocialItem(social))
            social.size <= 7 -> listOf(mapSocialItem(social.take(3)), mapSocialItem(social.drop(3)))
            social.size <= 9 -> listOf(mapSocialItem(social.take(4)), mapSocialItem(social.drop(4)))
            else -> listOf(mapSocialItem(social.take(5)), mapSocialItem(social.drop(5)))
        }
    }

    private fun mapSocialItem(social: List<MenuItemEntity>): MenuSocialCell {
        // Entries whose menuId has no icon here are dropped, so a row can hold fewer icons than
        // entries, or none at all.
        val socialCells = social.mapNotNull { entity ->
            val icon = when (entity.menuId) {
                MenuId.DUGOUT -> R.drawable.menu_dugout_icon
                MenuId.TWITTER -> R.drawable.menu_twitter_icon
                MenuId.FACEBOOK -> R.drawable.menu_facebook_icon
                MenuId.INSTAGRAM -> R.drawable.menu_instagram_icon
                MenuId.LINKEDIN -> R.drawable.menu_linkedin_icon
                MenuId.TELEGRAM -> R.drawable.menu_telegram_icon
                MenuId.TIKTOK -> R.drawable.menu_tiktok_icon
                MenuId.TWITCH -> R.drawable.menu_twitch_icon
                MenuId.YOUTUBE -> R.drawable.menu_youtube_icon
                else -> null
            }
            icon?.let { MenuSocialItemUi(image = icon, item = entity) }
        }

        return MenuSocialCell(socialCells) { onMenuItemClick(it.item) }
    }

    private fun onMenuItemClick(item: MenuItemEntity) {
        analytics.onMenuItemClick(item)
        when (item.destinationType) {
            // Any destination type other than WEB opens settings, whichever item was tapped.
            DestinationType.WEB -> webUtils.openInBrowser(item.url.toDefaultLocaleString())
            else -> navigator.openSettings()
        }
    }

    private fun mapMenuItem(menuItem: MenuItemEntity): MenuItemUi {
        return MenuItemUi(id = menuItem.id, title = menuItem.name, item = menuItem)
    }

    override fun subscribeData(force: Boolean): Nothing? = null
}
