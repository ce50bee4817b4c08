/*
 * Declares navigation actions from the home area to news, video and gallery lists and details, a
 * match center and standings. The news, video and gallery detail actions each have one form taking
 * an id and one taking an entity.
 */
package infront.clubapp.navigation.home

import infront.clubapp.navigation.base.Navigator
import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.shared.domain.models.soccer.MatchCenterInitialTab

interface HomeNavigator : Navigator {
    /**
     * Category id and name are nullable here and in the video and gallery list actions.
     */
    fun openNewsList(categoryId: String?, categoryName: String?, isExclusive: Boolean)

    fun openNewsDetails(newsId: String, isExclusive: Boolean)

    fun openNewsDetails(news: NewsEntity)

    fun openVideoDetails(videoId: String)

    fun openVideoDetails(video: VideoEntity)

    fun openVideoList(categoryId: String?, categoryName: String?)

    fun openGalleryList(categoryId: String?, categoryName: String?)

    fun openGallery(galleryId: String)

    /**
     * The initial tab is optional.
     */
    fun openMatchCenter(matchId: String, initialTab: MatchCenterInitialTab?)

    fun openGallery(gallery: GalleryEntity)

    fun openStandings()
}
