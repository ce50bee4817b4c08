/*
 * Base type for home items, where id is the type's enum name, such as "HEADER".
 */
package infront.clubapp.shared.domain.models.home

sealed class HomeItemInfo(val type: HomeItemType) {
    val id = type.name
    abstract val name: HashMap<String, String>?
}
