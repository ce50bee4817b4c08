/*
 * The kinds of home sections, where each constant's name becomes the item id.
 */
package infront.clubapp.shared.domain.models.home

enum class HomeItemType {
    HEADER,
    NEWS,
    EXCLUSIVE_CONTENT,
    VIDEO,
    GALLERY,
    RESULTS,
    STANDINGS,
    BANNER,
    BIG_BOX
}
