/*
 * Image with two required URL strings, one black and one white.
 */
package infront.clubapp.shared.domain.models.media

data class ImageEntity(
    val blackUrl: String,
    val whiteUrl: String,
)
