/*
 * Load state of a home section, which the container's flags check against.
 */
package infront.clubapp.shared.domain.models.home

enum class HomeItemState {
    LOADING,
    CONTENT,
    ERROR
}
