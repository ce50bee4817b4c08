/*
 * Serializable yellow and red card counts, stored as plain Int values.
 */
package infront.clubapp.shared.domain.models.soccer

import java.io.Serializable

data class CardsStatEntity(
    val yellowCards: Int,
    val redCards: Int
) : Serializable
