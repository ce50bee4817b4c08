/*
 * Holds one stage's conference, division and league groupings from JSON, each defaulting to null
 * when its key is absent.
 */
package com.galvimex.perform.basketball.standing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class Stage(
    @SerialName("conference")
    val conference: List<BasketballDivision>? = null,
    @SerialName("division")
    val division: List<BasketballDivision>? = null,
    @SerialName("league")
    val league: BasketballDivision? = null
)
