/*
 * Serializable breakdown of shots into total, on-target, off-target and blocked counts.
 */
package infront.clubapp.shared.domain.models.soccer

import java.io.Serializable

data class ShotsStatEntity(
    val shotsTotal: Int,
    val onTarget: Int,
    val offTarget: Int,
    val blocked: Int
) : Serializable
