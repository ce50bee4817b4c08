/*
 * Deserialized conference: optional id, title and its ranking entries.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class Conference {
    var id: Int? = null
    var title: String? = null
    var ranking: List<Ranking>? = null
}
