/*
 * Holds two player lists, home then away, and neither may be null.
 */
package com.galvimex.domainmodels.amfoot

import java.io.Serializable

data class AmFootLineupEntity(
        val homeTeam: List<AmFootPlayerLineupEntity>,
        val awayTeam: List<AmFootPlayerLineupEntity>
) : Serializable
