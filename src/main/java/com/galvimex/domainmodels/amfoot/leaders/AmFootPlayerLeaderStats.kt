/*
 * Pairs an optional name with a nullable list of leader entries.
 */
package com.galvimex.domainmodels.amfoot.leaders

import java.io.Serializable

data class AmFootPlayerLeaderStats(
    val name: String?,
    val players: List<AmFootPlayerLeaderEntity>?
) : Serializable
