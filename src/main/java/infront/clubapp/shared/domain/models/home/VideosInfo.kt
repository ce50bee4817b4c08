/*
 * Home item info of type VIDEO, holding an optional map of names.
 */
package infront.clubapp.shared.domain.models.home

data class VideosInfo(
    override val name: HashMap<String, String>? = null,
) : HomeItemInfo(HomeItemType.VIDEO)
