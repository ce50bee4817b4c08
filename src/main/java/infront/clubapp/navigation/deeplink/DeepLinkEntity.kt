/*
 * Models each deep-link destination as one case of a sealed hierarchy, so a `when` over
 * DeepLinkEntity can be exhaustive; each case keeps its Uri plus any id or category it carries.
 */
package infront.clubapp.navigation.deeplink

import android.net.Uri

sealed class DeepLinkEntity {
    /**
     * Nullable so News and Standings can be built without a Uri; every other case narrows it to
     * non-null.
     */
    abstract val uri: Uri?

    data class Home(override val uri: Uri) : DeepLinkEntity()
    data class Video(override val uri: Uri) : DeepLinkEntity()
    data class VideoDetails(override val uri: Uri, val id: String) : DeepLinkEntity()
    data class ExclusiveNews(override val uri: Uri) : DeepLinkEntity()

    data class News(override val uri: Uri?) : DeepLinkEntity()
    /**
     * categoryId may be null here, unlike the non-null id required by the details cases.
     */
    data class NewsList(override val uri: Uri, val categoryId: String?) : DeepLinkEntity()
    data class NewsDetails(override val uri: Uri, val id: String) : DeepLinkEntity()

    data class ExclusiveNewsList(override val uri: Uri, val categoryId: String?) : DeepLinkEntity()
    data class ExclusiveNewsDetails(override val uri: Uri, val id: String) : DeepLinkEntity()

    data class GalleryList(override val uri: Uri, val categoryId: String?) : DeepLinkEntity()
    data class Gallery(override val uri: Uri) : DeepLinkEntity()
    data class GalleryDetails(override val uri: Uri, val id: String) : DeepLinkEntity()

    data class Standings(override val uri: Uri?) : DeepLinkEntity()

    data class Results(override val uri: Uri) : DeepLinkEntity()
    /**
     * As data classes, two entities with equal uri and matchId compare equal.
     */
    data class MatchDetails(override val uri: Uri, val matchId: String) : DeepLinkEntity()

    data class Squad(override val uri: Uri) : DeepLinkEntity()
    data class PlayerDetails(override val uri: Uri, val playerId: String) : DeepLinkEntity()
}
