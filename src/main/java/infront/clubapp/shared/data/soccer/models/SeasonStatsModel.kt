/*
 * Serializable season statistics: an optional team plus its players, whose JSON key is "player";
 * both default to null.
 */
package infront.clubapp.shared.data.soccer.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SeasonStatsModel(
    val contestant: TeamModel? = null,
    @SerialName("player")
    val players: List<PlayerModel>? = null
)
