/*
 * Pairs one integer statistic for the home and away sides, serializable.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

data class BasketCommonStatsEntity(val home: Int, val away: Int) : Serializable
