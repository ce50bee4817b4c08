/*
 * Serializable player record, read-only from outside, with statistics exposed only through lookup
 * by type.
 */
package com.galvimex.perform.amfoot.players

import kotlinx.serialization.Serializable

@Serializable
class AmfootPlayer {
    var id: String? = null
        private set
    var firstName: String? = null
        private set
    var lastName: String? = null
        private set
    var position: String? = null
        private set
    private var statistics: List<AmfootPlayerStat>? = null

    /**
     * The first stat with an equal type wins; returns null if statistics are missing or none
     * match.
     */
    fun getStatByName(type: String?): AmfootPlayerStat? {
        return statistics?.firstOrNull { it.type == type }
    }
}
