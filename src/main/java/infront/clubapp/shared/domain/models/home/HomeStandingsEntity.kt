/*
 * Standings tables for one competition, with an optional group name, used by the home standings
 * section.
 */
package infront.clubapp.shared.domain.models.home

import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import infront.clubapp.shared.domain.models.config.CompetitionEntity

data class HomeStandingsEntity(
    val standings: List<SoccerStandingsEntity>,
    val competition: CompetitionEntity,
    val groupName: String?
)
