/*
 * Holds a banner's target address and image address.
 */
package infront.clubapp.shared.domain.models.home

data class HomeBannerEntity(
    val url: String,
    val imageUrl: String,
)
