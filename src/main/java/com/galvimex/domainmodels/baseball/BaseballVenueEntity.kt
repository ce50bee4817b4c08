/*
 * Names a baseball venue by a required id, with an optional display name.
 */
package com.galvimex.domainmodels.baseball

import java.io.Serializable

data class BaseballVenueEntity(
    val id: String,
    val name: String?
) : Serializable
