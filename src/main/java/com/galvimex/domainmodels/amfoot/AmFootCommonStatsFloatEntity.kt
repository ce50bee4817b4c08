/*
 * Pairs one fractional statistic's home value with its away value, both as floats.
 */
package com.galvimex.domainmodels.amfoot

import java.io.Serializable

data class AmFootCommonStatsFloatEntity(
        val home: Float,
        val away: Float
) : Serializable
