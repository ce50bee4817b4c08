/*
 * Deserialized baseball standings whose getters flatten the nested teamStandings wrapper into
 * direct lists.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class BaseballStandingResponse {
    val teamStandings: TeamStandings? = null

    /**
     * Null if any wrapper level is missing; it has no backing field, so it is not serialized.
     */
    val divisions: List<Division>?
        get() = teamStandings?.divisions?.division
    val conferences: List<Conference>?
        get() = teamStandings?.conferences?.conference
    val league: List<Ranking>?
        get() = teamStandings?.league?.ranking
}
