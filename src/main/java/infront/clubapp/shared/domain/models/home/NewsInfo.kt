/*
 * Home item info of type NEWS, holding an optional map of names.
 */
package infront.clubapp.shared.domain.models.home

data class NewsInfo(
    override val name: HashMap<String, String>? = null,
) : HomeItemInfo(HomeItemType.NEWS)
