/*
 * Holds one card event decoded with kotlinx.serialization; every property has a default, so keys
 * missing from the input decode without error.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class Card {
    val contestantId: String? = null
    val opContestantId: String? = null
    val ocContestantId: String? = null
    /**
     * A missing periodId decodes as 0 instead of null.
     */
    val periodId: Int? = 0
    val timeMinSec: String? = null
    val lastUpdated: String? = null
    val timeMin: String? = null
    val playerId: String? = null
    val ocPlayerId: String? = null
    val opPlayerId: String? = null
    val playerName: String? = null
    val optaEventId: String? = null
    val type: CardType? = null
}
