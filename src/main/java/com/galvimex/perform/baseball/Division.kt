/*
 * Serializable division record; every field defaults to null, so omitted keys decode as null.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class Division {
    var id: String? = null
    var title: String? = null
    var conference: String? = null
    var ranking: List<Ranking>? = null
}
