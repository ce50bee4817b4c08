/*
 * Serializable sport with an optional id and name, both mutable.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class Sport(
    var id: String? = null,
    var name: String? = null
)
