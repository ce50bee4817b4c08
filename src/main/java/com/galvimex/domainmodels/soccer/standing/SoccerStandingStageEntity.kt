/*
 * Sits one level above groups: each stage holds its own groups, and each group holds its standings
 * rows.
 */
package com.galvimex.domainmodels.soccer.standing

import java.io.Serializable

data class SoccerStandingStageEntity(
    val stageId: String,
    val stageName: String?,
    val groups: List<SoccerStandingGroupEntity>
) : Serializable
