/*
 * Payload for the home section that lists news entries.
 */
package infront.clubapp.shared.domain.models.home

import infront.clubapp.shared.domain.models.media.gallery.NewsEntity

data class HomeLatestNewsEntity(val news: List<NewsEntity>)
