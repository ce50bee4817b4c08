/*
 * Tells whether a MatchCenterResponse holds match data or a failure.
 */
package infront.clubapp.shared.domain.interactors.soccer

enum class MatchCenterResponseStatus {
    ERROR,
    CONTENT
}
