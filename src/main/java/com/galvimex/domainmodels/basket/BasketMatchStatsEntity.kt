/*
 * Groups one match's basketball statistics into a Serializable value: the three shooting
 * categories use BasketTeamGoalsStatsEntity, and the rest use BasketCommonStatsEntity.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

/**
 * Every category is nullable, so any one statistic can be absent while the others are present.
 */
data class BasketMatchStatsEntity(
        val fieldGoals: BasketTeamGoalsStatsEntity?,
        val freeThrows: BasketTeamGoalsStatsEntity?,
        val threePointFieldGoals: BasketTeamGoalsStatsEntity?,
        val totalRebounds: BasketCommonStatsEntity?,
        val offensiveRebounds: BasketCommonStatsEntity?,
        val defensiveRebounds: BasketCommonStatsEntity?,
        val assists: BasketCommonStatsEntity?,
        val turnovers: BasketCommonStatsEntity?,
        val steals: BasketCommonStatsEntity?,
        val blocks: BasketCommonStatsEntity?,
        val personalFouls: BasketCommonStatsEntity?
) : Serializable
