/*
 * Serializable wrapper whose conference list stays null unless set or decoded.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class Conferences {
    var conference: List<Conference>? = null
}
