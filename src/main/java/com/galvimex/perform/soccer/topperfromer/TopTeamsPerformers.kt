/*
 * Serializable model of a ranking list, read from the "ranking" key, whose entries hold only an
 * optional name.
 */
package com.galvimex.perform.soccer.topperfromer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TopTeamsPerformers {

    @Serializable
    class PerformerRankings {
        val name: String? = null
    }

    @SerialName("ranking")
    val rankings: List<PerformerRankings>? = null
}
