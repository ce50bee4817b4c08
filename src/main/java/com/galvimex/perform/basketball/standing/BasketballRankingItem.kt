/*
 * Holds one contestant's basketball standings row, read with kotlinx.serialization, with most
 * stats kept as nullable strings. The display getters prefer the supplied strings and fall back to
 * values computed from the parsed match counts. Equality depends only on contestantId.
 */
package com.galvimex.perform.basketball.standing

import kotlinx.serialization.Serializable
import kotlin.math.pow
import kotlin.math.roundToInt

@Serializable
public class BasketballRankingItem {
    public var rank: String? = null

    public val contestantId: String? = null

    public val contestantName: String? = null

    public val contestantClubName: String? = null

    public val winPercentage: String? = null

    public val pointsScored: String? = null

    // opposing points scored
    public val pointsConceded: String? = null

    public var gamesBackInt: Float = 0f

    public val gamesBack: String? = null

    public val matchesPlayed: String? = null

    public val matchesWon: String? = null

    public val matchesLost: String? = null

    public val streak: String? = null

    /**
     * Splits value into its integer and fractional parts, scales the fraction by 10^numOfDec and
     * rounds it; for example 0.05f with 3 decimals becomes 50, padded to "050", giving "0.050".
     */
    public fun toString(value: Float, numOfDec: Int): String {
        val intValue = value.toInt()
        val decimalPlaces = (value - intValue) * 10f.pow(numOfDec)
        // keep leading zeros of the fractional part
        return "$intValue.${decimalPlaces.roundToInt().toString().padStart(numOfDec.coerceAtLeast(0), '0')}"
    }

    /**
     * Uses winPercentage when present, otherwise won divided by played; for example 7 of 10 gives
     * "0.700", and zero games played returns "0" without dividing.
     */
    public fun getWinPercent(): String = winPercentage ?: if (matchesPlayedCount > 0) {
        toString(matchesWonCount / matchesPlayedCount.toFloat(), 3)
    } else {
        "0"
    }

    public fun getStrGamesBack(): String = gamesBack ?: toString(gamesBackInt, 1)

    /**
     * Missing or non-numeric text counts as 0.
     */
    private val matchesWonCount
        get() = try {
            matchesWon?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }

    private val matchesPlayedCount
        get() = try {
            matchesPlayed?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }

    private val matchesLostCount
        get() = try {
            matchesLost?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }

    public val matchesWinLostDiff: Int
        get() = matchesWonCount - matchesLostCount

    /**
     * Two items with null contestantId compare equal and share hash code 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketballRankingItem) return false

        if (contestantId != other.contestantId) return false

        return true
    }

    override fun hashCode(): Int {
        return contestantId?.hashCode() ?: 0
    }
}
