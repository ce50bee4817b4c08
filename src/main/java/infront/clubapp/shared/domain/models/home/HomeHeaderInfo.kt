/*
 * The home screen's header item, holding an optional image, video id, news id, gallery and
 * exclusive news entry, plus a timestamp that defaults to 0.
 */
package infront.clubapp.shared.domain.models.home

import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity

data class HomeHeaderInfo(
    val image: String? = null,
    val videoId: String? = null,
    val newsId: String? = null,
    val gallery: GalleryEntity? = null,
    val exclusiveContent: NewsEntity? = null,
    val dateInMillis: Long = 0
) : HomeItemInfo(HomeItemType.HEADER) {
    /**
     * The header has no name map, so any container built from it carries a null name.
     */
    override val name: HashMap<String, String>?
        get() = null
}
