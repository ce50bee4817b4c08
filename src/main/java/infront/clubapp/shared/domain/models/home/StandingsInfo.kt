/*
 * Single shared home item info of type STANDINGS whose name is always null.
 */
package infront.clubapp.shared.domain.models.home

object StandingsInfo : HomeItemInfo(HomeItemType.STANDINGS) {
    override val name: HashMap<String, String>? = null
}
