/*
 * Turns an incoming link into a navigation target. The link's authority picks the screen family,
 * and its last path segment, when there is one, picks a single item within that family. A null
 * link, or an authority that matches no constant, gives null.
 */
package infront.clubapp.main.deeplink

import android.net.Uri
import infront.clubapp.navigation.deeplink.DeepLinkEntity
import infront.clubapp.navigation.deeplink.DeepLinkMapper

class DeepLinkMapperImpl : DeepLinkMapper {

    override fun mapFrom(uri: Uri?): DeepLinkEntity? = uri?.let {

        val host = it.authority
        val path = it.lastPathSegment

        when {
            host == HOME -> {
                DeepLinkEntity.Home(it)
            }

            // For videos, exclusive, news, photogallery and players, a trailing segment splits the
            // link into an overview or a details target. Each family has one branch for each case,
            // so neither case falls through to null.
            host == VIDEOS && path == null -> {
                DeepLinkEntity.Video(it)
            }

            host == VIDEOS && path != null -> {
                DeepLinkEntity.VideoDetails(it, path)
            }

            host == EXCLUSIVE && path == null -> {
                DeepLinkEntity.ExclusiveNews(it)
            }

            host == EXCLUSIVE && path != null -> {
                DeepLinkEntity.ExclusiveNewsDetails(it, path)
            }

            // List links pass the segment on as an optional value, so they match whether or not a
            // segment is present.
            host == EXCLUSIVELIST -> {
                DeepLinkEntity.ExclusiveNewsList(it, path)
            }

            host == NEWS && path == null -> {
                DeepLinkEntity.News(it)
            }

            host == NEWS && path != null -> {
                DeepLinkEntity.NewsDetails(it, path)
            }

            host == NEWSLIST -> {
                DeepLinkEntity.NewsList(it, path)
            }

            host == PHOTOGALLERY && path == null -> {
                DeepLinkEntity.Gallery(it)
            }

            host == PHOTOGALLERY && path != null -> {
                DeepLinkEntity.GalleryDetails(it, path)
            }

            host == PHOTOGALLERYLIST -> {
                DeepLinkEntity.GalleryList(it, path)
            }

            host == STANDINGS -> {
                DeepLinkEntity.Standings(it)
            }

            host == RESULTS -> {
                DeepLinkEntity.Results(it)
            }

            host == MATCH_DETAILS -> {
                DeepLinkEntity.MatchDetails(it, path.toString())
            }

            host == PLAYERS && path == null -> {
                DeepLinkEntity.Squad(it)
            }

            host == PLAYERS && path != null -> {
                DeepLinkEntity.PlayerDetails(it, path)
            }

            else -> {
                null
            }
        }
    }

    /**
     * These values are matched against the authority only, never against the path.
     */
    companion object {
        private const val HOME = "home"
        private const val VIDEOS = "videos"
        private const val EXCLUSIVE = "exclusive"
        private const val EXCLUSIVELIST = "exclusivelist"
        private const val NEWS = "news"
        private const val NEWSLIST = "newslist"
        private const val PHOTOGALLERY = "photogallery"
        private const val PHOTOGALLERYLIST = "photogallerylist"
        private const val STANDINGS = "standings"
        private const val RESULTS = "results"
        private const val MATCH_DETAILS = "match_details"
        private const val PLAYERS = "players"
    }
}
