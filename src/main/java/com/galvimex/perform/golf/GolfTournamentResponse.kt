/*
 * Serializable holder of a tournament list and its update time.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GolfTournamentResponse(
    val lastUpdated: String?,
    @SerialName("tournament") val tournaments: List<Tournament>?
)
