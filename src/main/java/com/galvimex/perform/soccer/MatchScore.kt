/*
 * Serializable score with an optional ordinal; setters are private, so outside code can only read
 * them.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class MatchScore {
    var home: Int = 0
        private set
    var away: Int = 0
        private set
    var ordinal: Int? = null
        private set
}
