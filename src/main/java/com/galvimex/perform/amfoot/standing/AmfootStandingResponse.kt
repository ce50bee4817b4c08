/*
 * Deserialized standings payload with optional conference, division and ranking lists, each null
 * when absent.
 */
package com.galvimex.perform.amfoot.standing

import kotlinx.serialization.Serializable

@Serializable
class AmfootStandingResponse {
    /**
     * Conference entries reuse the division type.
     */
    val conference: List<AmfootDivision>? = null
    val division: List<AmfootDivision>? = null
    val ranking: List<AmfootRankingItem>? = null
}
