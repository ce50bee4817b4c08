/*
 * Pairs optional home and away goal statistics in one serializable value.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

data class BasketTeamGoalsStatsEntity(
    val home: BasketGoalsStatsEntity?,
    val away: BasketGoalsStatsEntity?
) : Serializable
