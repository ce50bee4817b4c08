/*
 * Groups a conference's standings rows under its id and optional name.
 */
package com.galvimex.domainmodels.basket.standings

import java.io.Serializable

data class BasketConferenceEntity(
    val id: String,
    val name: String?,
    val standings: List<BasketStandingsEntity>
) : Serializable
