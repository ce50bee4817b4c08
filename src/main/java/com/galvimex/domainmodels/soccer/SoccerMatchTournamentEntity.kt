/*
 * Serializable tournament record with nullable start and end date strings.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerMatchTournamentEntity(
    val id: String,
    val name: String,
    val startDate: String?,
    val endDate: String?,
) : Serializable
