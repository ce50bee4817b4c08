/*
 * Pairs the home and away team lineups, either of which may be null.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

data class BasketMatchLineupEntity(val homeTeamLineup: BasketMatchTeamLineupEntity?, val awayTeamLineup: BasketMatchTeamLineupEntity?) : Serializable
