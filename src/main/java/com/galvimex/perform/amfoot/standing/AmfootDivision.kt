package com.galvimex.perform.amfoot.standing

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any missing key deserializes as null.
 */
@Serializable
class AmfootDivision {
    val id: String? = null
    val title: String? = null
    val conference: String? = null
    val ranking: List<AmfootRankingItem>? = null
}
