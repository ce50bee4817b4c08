package infront.clubapp.shared.data.soccer.mapper

import com.galvimex.domainmodels.soccer.details.PlayerPosition
import infront.clubapp.shared.data.soccer.models.PlayerModel
import infront.clubapp.shared.data.soccer.models.TeamModel
import infront.clubapp.shared.domain.models.soccer.CardsStatEntity
import infront.clubapp.shared.domain.models.soccer.GoalsStatEntity
import infront.clubapp.shared.domain.models.soccer.PassesStatEntity
import infront.clubapp.shared.domain.models.soccer.PlayerStatEntity
import infront.clubapp.shared.domain.models.soccer.ShotsStatEntity
import infront.clubapp.shared.domain.models.soccer.StatPlayerDetailsEntity
import infront.clubapp.shared.domain.models.soccer.TeamStatEntity

/**
 * Converts a raw player record into domain stats; every stat absent from the record becomes 0, so
 * missing data and a real zero look the same.
 */
class PlayerApiMapper {
    /**
     * A null team only affects matchesPlayed, which falls back to 0; player fields never depend on
     * the team.
     */
    fun mapFrom(player: PlayerModel, team: TeamModel?): StatPlayerDetailsEntity {
        return StatPlayerDetailsEntity(
            id = player.id.orEmpty(),
            shirtNumber = player.shirtNumber.orEmpty(),
            firstName = player.firstName,
            lastName = player.lastName,
            position = mapPositionType(player.position ?: ""),

            statEntity = PlayerStatEntity(

                goalsStat = GoalsStatEntity(
                    goals = player.getIntStat("Goals"),
                    rightFooted = player.getIntStat("Right Foot Goals"),
                    leftFooted = player.getIntStat("Left Foot Goals"),
                    headed = player.getIntStat("Headed Goals"),
                    goalsFromInsideBox = player.getIntStat("Goals from Inside Box"),
                    goalsFromOusideBox = player.getIntStat("Goals from Outside Box"),
                    goalsConceded = player.getIntStat("Goals Conceded"),
                ),
                shotsStat = ShotsStatEntity(
                    totalShots = player.getIntStat("Total Shots"),
                    shotsOnTarget = player.getIntStat("Shots On Target ( inc goals )"),
                    shotsOffTarget = player.getIntStat("Shots Off Target (inc woodwork)"),
                    blocked = player.getIntStat("Blocked Shots"),
                ),
                passesStat = PassesStatEntity(
                    totalPasses = player.getIntStat("Total Passes"),
                    successfulPasses = player.getIntStat("Total Successful Passes ( Excl Crosses & Corners ) "),
                    totalShortPasses = player.getIntStat("Successful Short Passes") + player.getIntStat("Unsuccessful Short Passes"),
                    totalLongPasses = player.getIntStat("Successful Long Passes") + player.getIntStat("Unsuccessful Long Passes"),
                    completedPasses = player.getIntStat("Total Successful Passes ( Excl Crosses & Corners ) "),
                ),
                cardsStat = CardsStatEntity(
                    yellowCards = player.getIntStat("Yellow Cards"),
                    redCards = player.getIntStat("Total Red Cards"),
                ),
                totalAssists = player.getIntStat("Goal Assists"),
                timePlayed = player.getIntStat("Time Played"),
                gamesPlayed = player.getIntStat("Games Played"),
                tackles = player.getIntStat("Total Tackles"),
                tacklesWon = player.getIntStat("Tackles Won"),
                clearances = player.getIntStat("Total Clearances"),
                cleanSheets = player.getIntStat("Clean Sheets"),
                blocks = player.getIntStat("Blocks"),
                duels = player.getIntStat("Duels"),
                duelssWon = player.getIntStat("Duels won"),
                successfulDribbles = player.getIntStat("Successful Dribbles"),
                touches = player.getIntStat("Touches"),
                successfulLoungers = player.getIntStat("Successful Launches"),
                successfulCrosses = player.getIntStat("Successful Crosses & Corners"),
                savesMade = player.getIntStat("Saves Made"),
                punches = player.getIntStat("Punches"),
                catches = player.getIntStat("Catches"),
                recoveries = player.getIntStat("Recoveries"),
                foulsConceded = player.getIntStat("Total Fouls Conceded"),
                foulsWon = player.getIntStat("Total Fouls Won"),
            ),
            teamStatEntity = TeamStatEntity(
                matchesPlayed = team?.getIntStat("Games Played") ?: 0,
            )
        )
    }

    /**
     * Matching is exact and case-sensitive against the PlayerModel labels; a null position arrives
     * here as an empty string and, like any other unmatched text, yields UNKNOWN.
     */
    private fun mapPositionType(position: String): PlayerPosition {
        return when (position) {
            PlayerModel.GOALKEEPER -> PlayerPosition.GOALKEEPER
            PlayerModel.DEFENDER -> PlayerPosition.DEFENDER
            PlayerModel.MIDFIELDER -> PlayerPosition.MIDFIELDER
            PlayerModel.FORWARD -> PlayerPosition.FORWARD
            else -> PlayerPosition.UNKNOWN
        }
    }
}
