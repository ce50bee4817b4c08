/*
 * Holds a player's identity, position, image, store link and biography, without the stats
 * PlayerDetailsEntity carries.
 */
package infront.clubapp.shared.domain.models.soccer

import com.galvimex.domainmodels.soccer.details.PlayerPosition
import java.io.Serializable

/**
 * Unlike in PlayerDetailsEntity, playerBiography cannot be null here.
 */
data class PlayerEntity(
    val playerId: String,
    val shirtNumber: String,
    val firstName: String?,
    val lastName: String?,
    val positionType: PlayerPosition,
    val playerImage: String?,
    val storeUrl: String?,
    val playerBiography: PlayerBiographyEntity
    ): Serializable
