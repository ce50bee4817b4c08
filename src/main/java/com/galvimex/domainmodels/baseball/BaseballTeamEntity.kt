/*
 * Identifies a baseball team by a required id; every display field is nullable.
 */
package com.galvimex.domainmodels.baseball

import java.io.Serializable

data class BaseballTeamEntity(
    val id: String,
    val logo: String?,
    val name: String?,
    val shortName: String?,
    val abbreviation: String?
) : Serializable
