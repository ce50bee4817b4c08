/*
 * A league standings row for one contestant, filled by kotlinx.serialization from the JSON keys
 * named in each @SerialName. Its setters are private and nothing in the class assigns them, so
 * outside code can only read them. Equality and hashing look only at contestantId, so rows for the
 * same contestant merge in sets and maps even when rank or points differ.
 */
package com.galvimex.perform.soccer.standing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Standing {

    @SerialName("rank")
    val rank: Int = "0".toInt()

    @SerialName("lastRank")
    val lastRank: Int = "0".toInt()

    @SerialName("contestantId")
    var contestantId: String? = null
        private set

    @SerialName("contestantName")
    var contestantName: String? = null
        private set

    @SerialName("contestantShortName")
    var contestantShortName: String? = null
        private set

    @SerialName("contestantCode")
    var contestantCode: String? = null
        private set

    /**
     * Kept as decoded text and not worked out from goalsFor and goalsAgainst.
     */
    @SerialName("goaldifference")
    var goaldifference: String? = null
        private set

    @SerialName("matchesPlayed")
    var matchesPlayed: Int = 0
        private set

    @SerialName("matchesWon")
    var matchesWon: Int = 0
        private set

    @SerialName("matchesDrawn")
    var matchesDrawn: Int = 0
        private set

    @SerialName("matchesLost")
    var matchesLost: Int = 0
        private set

    @SerialName("goalsFor")
    var goalsFor: Int = 0
        private set

    @SerialName("goalsAgainst")
    var goalsAgainst: Int = 0
        private set

    @SerialName("points")
    var points: Int = 0
        private set

    @SerialName("lastSix")
    var lastSix: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is Standing) {
            // Two rows that both have a null contestantId count as equal.
            return this.contestantId == other.contestantId
        }
        return false
    }

    /**
     * Hashes only contestantId, the one field equals compares; a null id contributes 0.
     */
    override fun hashCode(): Int {
        return contestantId?.hashCode() ?: 0
    }
}
