/*
 * Decodes a top-performers payload, and each of its two sections stays null when its JSON key is
 * absent.
 */
package com.galvimex.perform.soccer.topperfromer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TopPerformersResponse(
        @SerialName("playerTopPerformers")
        val players: TopPlayersPerformers? = null,
        @SerialName("teamTopPerformers")
        val teams: TopTeamsPerformers? = null
)
