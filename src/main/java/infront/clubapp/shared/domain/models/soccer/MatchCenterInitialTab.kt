/*
 * Picks which of two match center tabs opens first, COMMENTS or LINEUPS.
 */
package infront.clubapp.shared.domain.models.soccer

enum class MatchCenterInitialTab {
    COMMENTS,
    LINEUPS
}
