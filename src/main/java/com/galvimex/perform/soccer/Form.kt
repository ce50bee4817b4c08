/*
 * Serializable record pairing a contestantId with a lastSix string; both default to null.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class Form(
    val contestantId: String? = null,
    val lastSix: String? = null
)
