/*
 * Groups standing rows under a division, naming its conference only as a nullable string.
 */
package com.galvimex.domainmodels.baseball.standings

import java.io.Serializable

data class BaseballDivisionEntity(
    val id: String,
    val name: String?,
    val conference: String?,
    val standings: List<BaseballStandingEntity>
) : Serializable
