/*
 * Serializable team with non-null teamId; logo URL and name fields may be null.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerTeamEntity(
    val teamId: String,
    val logoImageUrl: String?,
    val name: String?,
    val shortName: String?,
    val abbreviation: String?,
) : Serializable
