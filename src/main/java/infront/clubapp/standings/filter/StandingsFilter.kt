/*
 * Holds one competition entity as the current standings filter value.
 */
package infront.clubapp.standings.filter

import infront.clubapp.shared.domain.models.config.CompetitionEntity

class StandingsFilter(val competition: CompetitionEntity)
