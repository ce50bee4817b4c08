/*
 * Serializable statistics row for one player: goals, assists, yellow and red card counts, a
 * nullable rank and a total.
 */
package com.galvimex.domainmodels.soccer.performer

import java.io.Serializable

data class SoccerPlayerPerformerEntity(
    val id: String,
    val player: SoccerPlayerEntity,
    val goals: Int,
    val assists: Int,
    val yellowCards: Int,
    val redCards: Int,
    val rank: Int?,
    val total: Int
) : Serializable
