/*
 * Single shared home item info of type RESULTS whose name is always null.
 */
package infront.clubapp.shared.domain.models.home

object ResultsInfo : HomeItemInfo(HomeItemType.RESULTS) {
    override val name: HashMap<String, String>? = null
}
