/*
 * Describes one penalty kick. Every field is nullable, so readers must handle missing team,
 * player, outcome or number.
 */
package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

data class SoccerMatchPenaltyShotEntity(
    val teamId: String?,
    val outcome: Outcome?,
    val playerId: String?,
    val scorerName: String?,
    val teamPenaltyNumber: Int?,
    val eventId: String?
) : Serializable
