/*
 * Groups standings rows into a division that may name its conference as text.
 */
package com.galvimex.domainmodels.basket.standings

import java.io.Serializable

data class BasketDivisionEntity(
    val id: String,
    val name: String?,
    val conference: String?,
    val standings: List<BasketStandingsEntity>
) : Serializable
