/*
 * Groups a list of standing rows under a conference id and an optional name.
 */
package com.galvimex.domainmodels.baseball.standings

import java.io.Serializable

data class BaseballConferenceEntity(
    val id: String,
    val name: String?,
    val standings: List<BaseballStandingEntity>
) : Serializable
