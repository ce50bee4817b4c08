/*
 * Records one card event: who got it, when, and what kind, with an optional reason. Equality and
 * hashing are written out by hand so that two cards differing only in reason count as the same.
 */
package com.galvimex.domainmodels.soccer.details.event

import java.io.Serializable

data class SoccerEventCardEntity(
        val id: String,
        val playerId: String?,
        val teamId: String?,
        val eventTime: SoccerEventTimeEntity,
        val type: CardType,
        val reason: CardReason?
) : Serializable {

    // reason is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoccerEventCardEntity) return false
        if (id != other.id) return false
        if (playerId != other.playerId) return false
        if (teamId != other.teamId) return false
        if (eventTime != other.eventTime) return false
        return type == other.type
    }

    /**
     * Hashes exactly the fields equals compares, so equal cards hash alike; a null player or team
     * id adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (playerId?.hashCode() ?: 0)
        result = 31 * result + (teamId?.hashCode() ?: 0)
        result = 31 * result + eventTime.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
