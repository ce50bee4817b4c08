/*
 * Converts standings data into table UI models and flags the row whose team id equals
 * selectedTeamId.
 */
package infront.clubapp.matchui.mappers

import com.galvimex.domainmodels.soccer.standing.SoccerStandingGroupEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import infront.clubapp.matchui.models.StandingsItemUi
import infront.clubapp.matchui.models.StandingsUI

class StandingsUiMapper {
    fun mapStandings(
        selectedTeamId: String,
        standings: SoccerStandingsEntity
    ): StandingsItemUi {
        // teamName uses the team's short name. isSelected is true only on an exact id match.
        return StandingsItemUi(
            rank = standings.rank,
            teamId = standings.team.teamId,
            teamName = standings.team.shortName,
            teamLogo = standings.team.logoImageUrl,
            matchesPlayed = standings.matchesPlayed,
            points = standings.points,
            matchesWon = standings.matchesWon,
            matchesDrawn = standings.matchesDrawn,
            matchesLost = standings.matchesLost,
            evolution = standings.evolution,
            isSelected = standings.team.teamId == selectedTeamId
        )
    }

    fun mapGroup(
        compName: String,
        title: String,
        selectedTeamId: String,
        group: SoccerStandingGroupEntity?
    ): StandingsUI {
        // Rows keep the group's order. A null group or standings list gives no rows and a null
        // round id; otherwise the round id comes from the first row.
        return StandingsUI(
            compName,
            title,
            group?.standings?.map { mapStandings(selectedTeamId, it) } ?: emptyList(),
            group?.standings?.firstOrNull()?.roundId
        )
    }
}
