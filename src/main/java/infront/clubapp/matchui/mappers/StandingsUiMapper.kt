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
        return StandingsItemUi(
            position = standings.rank,
            id = standings.team.teamId,
            club = standings.team.shortName,
            logo = standings.team.logoImageUrl,
            matchCount = standings.matchesPlayed,
            points = standings.points,
            wins = standings.matchesWon,
            draws = standings.matchesDrawn,
            looses = standings.matchesLost,
            evolution = standings.evolution,
            isMatchCenterAvailable = standings.team.teamId == selectedTeamId
        )
    }

    fun mapGroup(
        compName: String,
        title: String,
        selectedTeamId: String,
        group: SoccerStandingGroupEntity?
    ): StandingsUI {
        // A null group or standings list gives an empty table; the round id is taken from the
        // first row only and is null when there are no rows.
        return StandingsUI(
            compName,
            title,
            group?.standings?.map { mapStandings(selectedTeamId, it) } ?: emptyList(),
            group?.standings?.firstOrNull()?.roundId
        )
    }
}
