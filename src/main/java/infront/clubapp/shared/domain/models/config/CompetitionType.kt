/*
 * Lists the three kinds of competition a CompetitionEntity can have.
 */
package infront.clubapp.shared.domain.models.config

enum class CompetitionType {
    TOURNAMENT, CUP, LEAGUE
}
