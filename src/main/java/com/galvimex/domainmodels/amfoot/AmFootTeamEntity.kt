/*
 * A Serializable team value in which only teamId is required; the names and logo URL may be null.
 */
package com.galvimex.domainmodels.amfoot

import java.io.Serializable

data class AmFootTeamEntity(
        val teamId: String,
        val logoImageUrl: String?,
        val name: String?,
        val shortName: String?,
        val abbreviation: String?) : Serializable
