/*
 * Turns a serialized player record and an optional team record into the domain's player detail
 * entity. Every numeric figure comes from PlayerModel.getIntStat, which looks up a stat by its
 * exact provider name. A renamed or misspelled name therefore yields 0 rather than an error. Stats
 * are grouped into goals, shots, passes and cards sub-entities, and the rest sit flat on the
 * player stat entity. The position string is translated through the PlayerModel constants into a
 * PlayerPosition, and the team contributes only its games-played count.
 */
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
 * Holds no state, so one instance can map any number of players.
 */
class PlayerApiMapper {
    /**
     * A null team only affects matches, which falls back to 0; player fields never depend on
     * the team.
     */
    fun mapFrom(player: PlayerModel, team: TeamModel?): StatPlayerDetailsEntity {
        // Id and shirt number default to empty strings when absent, while first and last names
        // pass through as nullable values. Stat names must match the provider text character for
        // character, including the spaces inside the parentheses and the trailing space on the
        // successful-passes name. Short and long passes are attempt counts made by adding the
        // successful and unsuccessful figures, so 30 successful plus 5 unsuccessful gives short =
        // 35. passesSuccessfull and accurate read the same figure.
        return StatPlayerDetailsEntity(
            playerId = player.id.orEmpty(),
            shirtNumber = player.shirtNumber.orEmpty(),
            firstName = player.firstName,
            lastName = player.lastName,
            positionType = mapPositionType(player.position ?: ""),

            playerStat = PlayerStatEntity(

                goals = GoalsStatEntity(
                    goalsTotal = player.getIntStat("Goals"),
                    rightFoot = player.getIntStat("Right Foot Goals"),
                    leftFoot = player.getIntStat("Left Foot Goals"),
                    head = player.getIntStat("Headed Goals"),
                    fromTheBox = player.getIntStat("Goals from Inside Box"),
                    outTheBox = player.getIntStat("Goals from Outside Box"),
                    goalsConceded = player.getIntStat("Goals Conceded"),
                ),
                shots = ShotsStatEntity(
                    shotsTotal = player.getIntStat("Total Shots"),
                    onTarget = player.getIntStat("Shots On Target ( inc goals )"),
                    offTarget = player.getIntStat("Shots Off Target (inc woodwork)"),
                    blocked = player.getIntStat("Blocked Shots"),
                ),
                passes = PassesStatEntity(
                    passesTotal = player.getIntStat("Total Passes"),
                    passesSuccessfull = player.getIntStat("Total Successful Passes ( Excl Crosses & Corners ) "),
                    short = player.getIntStat("Successful Short Passes") + player.getIntStat("Unsuccessful Short Passes"),
                    long = player.getIntStat("Successful Long Passes") + player.getIntStat("Unsuccessful Long Passes"),
                    accurate = player.getIntStat("Total Successful Passes ( Excl Crosses & Corners ) "),
                ),
                cards = CardsStatEntity(
                    yellowCards = player.getIntStat("Yellow Cards"),
                    redCards = player.getIntStat("Total Red Cards"),
                ),
                assists = player.getIntStat("Goal Assists"),
                timePlayed = player.getIntStat("Time Played"),
                matches = player.getIntStat("Games Played"),
                tackles = player.getIntStat("Total Tackles"),
                tacklesWon = player.getIntStat("Tackles Won"),
                clearances = player.getIntStat("Total Clearances"),
                cleanSheets = player.getIntStat("Clean Sheets"),
                blocks = player.getIntStat("Blocks"),
                duelsTotal = player.getIntStat("Duels"),
                duelsWon = player.getIntStat("Duels won"),
                successDribbles = player.getIntStat("Successful Dribbles"),
                touches = player.getIntStat("Touches"),
                successLaunches = player.getIntStat("Successful Launches"),
                successCrossesAndCorners = player.getIntStat("Successful Crosses & Corners"),
                saves = player.getIntStat("Saves Made"),
                punches = player.getIntStat("Punches"),
                catches = player.getIntStat("Catches"),
                ballsRecovery = player.getIntStat("Recoveries"),
                foulsCommited = player.getIntStat("Total Fouls Conceded"),
                foulsSustained = player.getIntStat("Total Fouls Won"),
            ),
            teamStat = TeamStatEntity(
                matches = team?.getIntStat("Games Played") ?: 0,
            )
        )
    }

    /**
     * Matching is exact and case-sensitive against the PlayerModel constants, so "goalkeeper" or
     * "GK" falls through to UNKNOWN, as does the empty string substituted for a null position.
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
