/*
 * Models a menu entry as a tree node through subitems; name and the nullable url are
 * string-to-string maps.
 */
package infront.clubapp.shared.domain.models.menu

data class MenuItemEntity(
    val id: String,
    val menuId: MenuId,
    val name: HashMap<String, String>,
    val subitems: List<MenuItemEntity>,
    val isVisible: Boolean,
    val destinationId: DestinationId,
    val destinationType: DestinationType,
    val url: HashMap<String, String>?
)
