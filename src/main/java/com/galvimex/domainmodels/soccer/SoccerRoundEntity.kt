/*
 * Serializable round with required id and type but nullable name and number.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerRoundEntity(
    val roundId: String,
    val roundName: String?,
    val roundNumber: Int?,
    val roundType: SoccerRoundTypeEntity
) : Serializable
