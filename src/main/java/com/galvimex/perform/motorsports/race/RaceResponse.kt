/*
 * Serializable reply holding an update time and races as plain strings.
 */
package com.galvimex.perform.motorsports.race

import kotlinx.serialization.Serializable

@Serializable
class RaceResponse(
    val lastUpdated: String,
    val race: List<String>
)
