/*
 * Serializable basketball team where teamId is required, and the logo URL and all name forms are
 * nullable.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

data class BasketTeamEntity(
        val teamId: String,
        val logoImageUrl: String?,
        val name: String?,
        val shortName: String?,
        val abbreviation: String?
) : Serializable
