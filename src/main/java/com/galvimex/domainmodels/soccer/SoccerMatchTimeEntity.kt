/*
 * Serializable match time: main minutes, additional minutes, period and optional title.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerMatchTimeEntity(
    val title: String?,
    val mainMinutesValue: Int,
    val additionalMinutesValue: Int,
    val period: SoccerMatchPeriod,
) : Serializable
