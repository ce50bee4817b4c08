/*
 * Serializable league holding a nullable ranking list, left null when input omits it.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class League {
    var ranking: List<Ranking>? = null
}
