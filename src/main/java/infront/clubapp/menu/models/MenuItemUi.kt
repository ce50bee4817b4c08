/*
 * Pairs a menu entity with its list id and title map for display.
 */
package infront.clubapp.menu.models

import infront.clubapp.shared.domain.models.menu.MenuItemEntity

internal data class MenuItemUi(
    val id: String,
    val title: HashMap<String, String>,
    val item: MenuItemEntity
)
