/*
 * Groups the standings rows of one table under an id and an optional name.
 */
package com.galvimex.domainmodels.soccer.standing

import java.io.Serializable

data class SoccerStandingGroupEntity(
    val groupId: String,
    val name: String?,
    val standings: List<SoccerStandingsEntity>
) : Serializable
