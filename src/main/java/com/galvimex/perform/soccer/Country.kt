/*
 * Serializable id and name pair nested in Competition; both properties are mutable and default to
 * null.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class Country(
        var id: String? = null,
        var name: String? = null
)
