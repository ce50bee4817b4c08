/*
 * Pairs one integer match statistic's home and away values, serializable.
 */
package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

data class SoccerMatchStatsIntValueEntity(
        val homeValue: Int,
        val awayValue: Int
) : Serializable
