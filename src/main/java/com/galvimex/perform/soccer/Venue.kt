/*
 * Serializable venue record; all three fields default to null when absent.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class Venue(
    val id: String? = null,
    val longName: String? = null,
    val shortName: String? = null
)
