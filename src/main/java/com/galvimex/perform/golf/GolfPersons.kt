/*
 * Serializable wrapper mapping string keys to PersonPlayer values; the map itself is non-null.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class GolfPersons(
    val persons: Map<String, PersonPlayer>
)
