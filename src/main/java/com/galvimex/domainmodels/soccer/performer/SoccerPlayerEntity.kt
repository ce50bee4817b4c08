/*
 * Serializable record of one player's id, three nullable name fields and the club team entity.
 */
package com.galvimex.domainmodels.soccer.performer

import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import java.io.Serializable

data class SoccerPlayerEntity(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val shortName: String?,
    val club: SoccerTeamEntity
) : Serializable
