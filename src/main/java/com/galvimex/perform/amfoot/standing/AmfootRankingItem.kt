/*
 * Serializable ranking row for one contestant; every field has a default, so missing keys decode
 * as null or zero.
 */
package com.galvimex.perform.amfoot.standing

import kotlinx.serialization.Serializable

@Serializable
class AmfootRankingItem {
    val rank: String? = null
    val contestantId: String? = null
    val contestantName: String? = null
    val winPercentage: String? = null
    val matchesPlayed: String? = null
    val matchesWon: String? = null
    val matchesLost: String? = null
    /**
     * From here on, values are non-null Ints rather than nullable strings.
     */
    val matchesTied: Int = 0
    val pointsScored: Int = 0
    val pointsConceded: Int = 0
    val netPoints: Int = 0
}
