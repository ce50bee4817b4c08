/*
 * Holds a big box's target address and image address.
 */
package infront.clubapp.shared.domain.models.home

data class HomeBigboxEntity(
    val url: String,
    val imageUrl: String,
)
