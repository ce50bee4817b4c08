package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One team's lineup in the live data: its players, its team stats and its head coach. The feed
 * lists the home team first.
 */
@Serializable
class TeamLineUp {
    val contestantId: String? = null
    /**
     * The feed's singular keys "player" and "stat" are mapped to plural property names.
     */
    @SerialName("player") val players: List<Player>? = null
    @SerialName("stat") val stats: List<TeamStat>? = null
    val teamOfficial: TeamOfficial? = null

    /**
     * The first stat of the given type, or null when the team has none.
     */
    fun findStatsByType(type: TeamStatType): TeamStat? = stats?.firstOrNull { it.typeEnum() == type }

    /**
     * The team's head coach; each field stays null when the feed leaves it out.
     */
    @Serializable
    class TeamOfficial {
        val id: String? = null
        val firstName: String? = null
        val lastName: String? = null
        val type: String? = null
    }
}
