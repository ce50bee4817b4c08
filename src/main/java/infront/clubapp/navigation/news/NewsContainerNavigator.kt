/*
 * Combines the news, video and gallery navigation contracts and adds category-level actions for
 * opening gallery or news details and per-category lists.
 */
package infront.clubapp.navigation.news

import infront.clubapp.shared.domain.models.media.MediaEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity

interface NewsContainerNavigator : NewsNavigator, VideoNavigator, GalleryNavigator {

    fun openGalleryDetailsFromCategory(gallery: MediaEntity)
    fun openGalleryList(categoryId: String, categoryName: String)
    fun openNewsDetailsFromCategory(news: NewsEntity)
    fun openNewsList(categoryId: String, categoryName: String?, isExclusive: Boolean)

}
