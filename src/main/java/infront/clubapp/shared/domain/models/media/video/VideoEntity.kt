package infront.clubapp.shared.domain.models.media.video

import infront.clubapp.shared.domain.models.media.MediaEntity

data class VideoEntity(
    override val id: String,
    override val title: String,
    val description: String,
    override val publishDateInMillis: Long,
    val thumbnails: VideoThumbnailsEntity
) : MediaEntity {

    // Prefers the max resolution thumbnail, then the high one, else an empty url
    fun getThumbnail(): String = when {

        // Smart cast on the stable val lets maxres be read without a null check; medium, standard
        // and default are never tried.
        thumbnails.maxres != null -> {
            thumbnails.maxres.url
        }
        // Reached only when maxres is null; if high is also null the result is an empty string.
        thumbnails.high != null -> {
            thumbnails.high.url
        }
        else -> ""
    }
}
