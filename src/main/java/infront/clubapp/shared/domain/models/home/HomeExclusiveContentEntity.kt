/*
 * Holds the news entries for the home exclusive-content section.
 */
package infront.clubapp.shared.domain.models.home

import infront.clubapp.shared.domain.models.media.gallery.NewsEntity

data class HomeExclusiveContentEntity(
    val exclusiveContent: List<NewsEntity>
)
