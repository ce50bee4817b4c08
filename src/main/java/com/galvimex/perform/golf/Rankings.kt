/*
 * Wraps a serializable list of Ranking entries with a Type and a last-updated string.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class Rankings(
    val lastUpdated: String,
    val type: Type,
    val ranking: List<Ranking>
)
