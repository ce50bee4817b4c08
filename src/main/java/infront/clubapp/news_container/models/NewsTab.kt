/*
 * Defines the tabs of the news container, each pairing a drawable icon with a string label
 * resource. Four singleton objects stand for the category screens. Three data classes stand for
 * list screens and carry a category id plus an optional category name.
 */
package infront.clubapp.news_container.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import infront.clubapp.news_container.R

sealed class NewsTab(
    @DrawableRes val icon: Int,
    @StringRes val text: Int
) {
    object NewsCategories : NewsTab(R.drawable.news_news_categories_icon, R.string.media_news)
    object ExclusiveCategories : NewsTab(R.drawable.news_exclusive_icon, R.string.media_exclusive)
    object GalleryCategories : NewsTab(R.drawable.news_gallery_icon, R.string.media_gallery)
    object Video : NewsTab(R.drawable.news_video_icon, R.string.media_videos)
    /**
     * Each list variant reuses the icon and label of its matching category screen, so only the
     * category id and name tell the variants apart. Being data classes, two instances are equal
     * when both values match.
     */
    data class NewsList(val categoryId: String, val categoryName: String?) : NewsTab(R.drawable.news_news_categories_icon, R.string.media_news)
    data class ExclusiveList(val categoryId: String, val categoryName: String?) : NewsTab(R.drawable.news_exclusive_icon, R.string.media_exclusive)
    data class GalleryList(val categoryId: String, val categoryName: String?) : NewsTab(R.drawable.news_gallery_icon, R.string.media_gallery)
}
