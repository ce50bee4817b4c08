/*
 * Event time as a period plus integer time; additionalTime and seconds default to null when
 * omitted.
 */
package com.galvimex.domainmodels.soccer.details.event

import java.io.Serializable

data class SoccerEventTimeEntity(
    val period: SoccerEventPeriod,
    val time: Int,
    val additionalTime: Int? = null,
    val seconds: Int? = null
) : Serializable
