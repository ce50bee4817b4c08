/*
 * Holds the id and image URL that a banner cell shows.
 */
package infront.clubapp.home.cells

data class HomeBannerUi(
    val id: String,
    val imageUrl: String,
)
