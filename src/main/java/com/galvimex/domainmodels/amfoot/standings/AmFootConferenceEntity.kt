/*
 * Serializable conference record pairing a required id with its standings rows.
 */
package com.galvimex.domainmodels.amfoot.standings

import java.io.Serializable

data class AmFootConferenceEntity(
    val id: String,
    val name: String?,
    val standings: List<AmFootStandingsEntity>
) : Serializable
