/*
 * Decodes named player ranking lists and lets callers pick one list by its ranking name.
 */
package com.galvimex.perform.soccer.topperfromer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TopPlayersPerformers(
    @SerialName("ranking")
    private val rankings: List<PerformerRankings>? = null
) {

    /**
     * Returns the players of the first ranking whose name equals type, or null if rankings, a
     * match or its players are missing.
     */
    fun getPerformerRankings(type: String) = rankings?.find { it.name == type }?.players

    @Serializable
    class PerformerRankings(
        val name: String? = null,
        @SerialName("player")
        val players: List<PlayerStat>? = null
    )

    /**
     * Names to pass to getPerformerRankings, which matches them exactly and case-sensitively.
     */
    companion object {
        const val TYPE_GOALS = "Goals"
        const val TYPE_ASSIST = "Assists"
        const val TYPE_YELLOW_CARDS = "YellowCards"
        const val TYPE_RED_CARDS = "RedCards"
        const val TYPE_TOTAL_GAMES = "TotalGames"
    }
}
