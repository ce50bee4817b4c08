/*
 * Describes one competition in a season, including its type and logos.
 */
package infront.clubapp.shared.domain.models.config

import infront.clubapp.shared.domain.models.media.ImageEntity

import java.io.Serializable

/**
 * Java serialization of this class also needs ImageEntity to be serializable.
 */
data class CompetitionEntity(
    val id: String,
    val seasonId: String,
    val isActive: Boolean,
    val name: String,
    val type: CompetitionType,
    val tag: String,
    val logo: String,
    val blackWhiteLogo: ImageEntity
) : Serializable
