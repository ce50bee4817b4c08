/*
 * Serializable record of one ranked player, whose names and value may be null.
 */
package com.galvimex.domainmodels.amfoot.leaders

import java.io.Serializable

data class AmFootPlayerLeaderEntity(
    val rank: Int,
    val playerId: String,
    val firstName: String?,
    val lastName: String?,
    val value: String?
) : Serializable
