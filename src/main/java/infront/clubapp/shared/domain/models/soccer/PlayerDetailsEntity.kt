/*
 * Carries a player's identity and position plus optional stats, biography, store link and image as
 * one Serializable value.
 */
package infront.clubapp.shared.domain.models.soccer

import com.galvimex.domainmodels.soccer.details.PlayerPosition
import java.io.Serializable

/**
 * Stats and biography may be null here, unlike the biography in PlayerEntity.
 */
data class PlayerDetailsEntity(
        val playerId: String,
        val shirtNumber: String,
        val firstName: String?,
        val lastName: String?,
        val positionType: PlayerPosition,
        val playerStat: PlayerStatEntity?,
        val teamStat: TeamStatEntity?,
        val playerBiography: PlayerBiographyEntity?,
        val storeUrl: String?,
        val playerImage: String?
):Serializable
