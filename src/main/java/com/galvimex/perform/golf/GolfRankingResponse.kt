/*
 * Serializable wrapper holding the Rankings object decoded from a rankings payload.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class GolfRankingResponse(
    val rankings: Rankings
)
