package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

/**
 * One golfer of the persons map, keyed there by the person id. Every field defaults to null.
 */
@Serializable
class PersonPlayer(
    val id: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val matchName: String? = null
)
