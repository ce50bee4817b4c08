/*
 * Holds the display values for one news item, keeping the source NewsEntity alongside them.
 */
package infront.clubapp.news.details.models

import infront.clubapp.shared.domain.models.media.gallery.NewsEntity

data class NewsDetailsUI(
    val id: String,
    val imageUrl: String?,
    val date: String?,
    val title: String?,
    val subtitle: String?,
    val content: String,
    val news: NewsEntity
)
