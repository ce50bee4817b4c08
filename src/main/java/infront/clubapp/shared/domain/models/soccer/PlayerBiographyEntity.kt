/*
 * Holds a player's biographical details; dates are Long millisecond values, while foot, height and
 * weight stay as unparsed strings.
 */
package infront.clubapp.shared.domain.models.soccer

import java.io.Serializable

data class PlayerBiographyEntity(
        val biography: String,
        val birthPlace: String,
        val birthDateInMillis: Long,
        val joinDateInMillis: Long,
        val nationality: String,
        val preferredFoot: String,
        val height: String,
        val weight: String
): Serializable
