/*
 * Serializable pass statistics with total, successful, short, long and accurate counts as Int.
 */
package infront.clubapp.shared.domain.models.soccer

import java.io.Serializable

data class PassesStatEntity(
    val passesTotal: Int,
    val passesSuccessfull: Int,
    val short: Int,
    val long: Int,
    val accurate: Int
) : Serializable
