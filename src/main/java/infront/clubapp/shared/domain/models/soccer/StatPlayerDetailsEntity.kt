/*
 * Serializable player record: identity, shirt number and position, plus nullable names and
 * nullable player and team statistics.
 */
package infront.clubapp.shared.domain.models.soccer

import com.galvimex.domainmodels.soccer.details.PlayerPosition
import java.io.Serializable

data class StatPlayerDetailsEntity(
    val playerId: String,
    val shirtNumber: String,
    val firstName: String?,
    val lastName: String?,
    val positionType: PlayerPosition,
    val playerStat: PlayerStatEntity?,
    val teamStat: TeamStatEntity?,
) : Serializable
