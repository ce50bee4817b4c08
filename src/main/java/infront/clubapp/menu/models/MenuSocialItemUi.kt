/*
 * Pairs a menu entity with the drawable shown as its social icon.
 */
package infront.clubapp.menu.models

import androidx.annotation.DrawableRes
import infront.clubapp.shared.domain.models.menu.MenuItemEntity

data class MenuSocialItemUi(@DrawableRes val image: Int, val item: MenuItemEntity)
