/*
 * Serializable lineup player where only id is required, and shirt and names may be null.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

data class BasketPlayerLineupEntity(
        val id: String,
        val shirt: String?,
        val firstName: String?,
        val lastName: String?
) : Serializable
