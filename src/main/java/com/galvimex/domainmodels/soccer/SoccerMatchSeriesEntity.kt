/*
 * Serializable value pairing a match series id with its name.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerMatchSeriesEntity(
    val id: String,
    val name: String,
) : Serializable
