/*
 * Home header that pairs a media item with an optional header image string.
 */
package infront.clubapp.shared.domain.models.home

import infront.clubapp.shared.domain.models.media.MediaEntity

data class MediaHeaderEntity(
    val media: MediaEntity,
    val headerImage: String? = null,
) : HomeHeaderEntity
