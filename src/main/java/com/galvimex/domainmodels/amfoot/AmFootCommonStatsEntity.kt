/*
 * Pairs one whole-number statistic for the home side with the away side's value.
 */
package com.galvimex.domainmodels.amfoot

import java.io.Serializable

data class AmFootCommonStatsEntity(
        val home: Int,
        val away: Int
) : Serializable
