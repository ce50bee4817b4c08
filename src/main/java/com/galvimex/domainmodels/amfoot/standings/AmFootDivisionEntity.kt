/*
 * Division record with its standings rows; conference is only a nullable string.
 */
package com.galvimex.domainmodels.amfoot.standings

import java.io.Serializable

data class AmFootDivisionEntity(
    val id: String,
    val name: String?,
    val conference: String?,
    val standings: List<AmFootStandingsEntity>
) : Serializable
