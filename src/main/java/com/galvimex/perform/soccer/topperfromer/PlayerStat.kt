/*
 * Serializable ranked entry of one player's stat value, with optional contestant and name fields.
 */
package com.galvimex.perform.soccer.topperfromer

import kotlinx.serialization.Serializable

@Serializable
class PlayerStat {
    val contestantId: String? = null
    val contestantName: String? = null
    val firstName: String? = null
    val lastName: String? = null
    val matchName: String? = null
    val id: String? = null
    val rank: Int = 0
    val value: Int = 0

    /**
     * Rank 1, matchName "Ann" and value 5 give "1. Ann - 5"; a null matchName prints as "null".
     */
    override fun toString(): String {
        return "$rank. $matchName - $value"
    }
}
