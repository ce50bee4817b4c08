/*
 * Immutable, serializable substitution record pairing an event time with nullable incoming-player,
 * outgoing-player and team ids.
 */
package com.galvimex.domainmodels.soccer.details.event

import java.io.Serializable

data class SoccerEventSubstituteEntity(
    val id: String,
    val eventTime: SoccerEventTimeEntity,
    val playerOnId: String?,
    val playerOffId: String?,
    val teamId: String?
) : Serializable
