/*
 * Converts one standings group into a StandingsUI. Each row is mapped together with the selected
 * team id, while the competition name and title pass through unchanged.
 */
package infront.clubapp.home.mappers

import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import infront.clubapp.matchui.mappers.StandingsUiMapper
import infront.clubapp.matchui.models.StandingsUI

class HomeStandingsUiMapper(
    private val standingsUiMapper: StandingsUiMapper
) {
    fun mapGroup(
        compName: String,
        title: String,
        selectedTeamId: String,
        group: List<SoccerStandingsEntity>
    ): StandingsUI {
        return StandingsUI(
                compName = compName,
                title = title,
                standings = group.map {
                    standingsUiMapper.mapStandings(selectedTeamId, it)
                },
                roundName = group.firstOrNull()?.roundId
        )
    }
}
