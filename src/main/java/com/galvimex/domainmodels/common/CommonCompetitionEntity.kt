/*
 * Serializable value holding a competition's required id and optional display names.
 */
package com.galvimex.domainmodels.common

import java.io.Serializable

data class CommonCompetitionEntity(
    val id: String,
    val name: String?,
    val shortName: String?,
) : Serializable
