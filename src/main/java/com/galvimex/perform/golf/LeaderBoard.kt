/*
 * Serializable leaderboard payload pairing one nullable Tournament with its update time.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class LeaderBoard(
    val lastUpdated: String?,
    val tournament: Tournament?
)
