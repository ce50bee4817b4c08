/*
 * Immutable, serializable goal record: event time, isOwn and isPenalty flags, plus nullable scorer
 * and team ids.
 */
package com.galvimex.domainmodels.soccer.details.event

import java.io.Serializable

data class SoccerEventGoalEntity(
    val id: String,
    val scorerId: String?,
    val eventTime: SoccerEventTimeEntity,
    val isOwn: Boolean,
    val teamId: String?,
    val scorerName: String? = null,
    val isPenalty: Boolean
) : Serializable
