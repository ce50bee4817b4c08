/*
 * Serializable ruleset with a nullable id and name, each null when omitted.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class Ruleset {
    var id: String? = null
    var name: String? = null
}
