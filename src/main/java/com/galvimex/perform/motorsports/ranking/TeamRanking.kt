/*
 * A deserializable row of a team standings table. Every field, including counts and points, is a
 * required String.
 */
package com.galvimex.perform.motorsports.ranking

import kotlinx.serialization.Serializable

@Serializable
class TeamRanking constructor(
    val position: String,
    val id: String,
    val racesWithPoints: String,
    val podiums: String,
    val area: String,
    val team: String,
    val areaId: String,
    val wins: String,
    val totalPoints: String
) {
    /**
     * Returns only the team name, so string templates and default display show nothing else.
     */
    override fun toString() = team
}
