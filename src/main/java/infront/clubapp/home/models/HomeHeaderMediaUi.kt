/*
 * Immutable value holder that pairs a media entity with ready-made title, date, image and button
 * values.
 */
package infront.clubapp.home.models

import infront.clubapp.shared.domain.models.media.MediaEntity

data class HomeHeaderMediaUi(
    val id: String,
    val title: String,
    val date: String,
    val entity: MediaEntity,
    val hasPlayIcon: Boolean,
    val image: String,
    val buttonText: Int
)
