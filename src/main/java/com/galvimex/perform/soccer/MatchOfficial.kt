package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

/**
 * A referee or other official of a match; type is e.g. "Main" or "Lineman 1".
 */
@Serializable
class MatchOfficial(
    val id: String? = null,
    val type: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
)
