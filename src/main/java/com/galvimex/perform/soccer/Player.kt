/*
 * Holds one player's serialized match data. Its lookup methods turn the raw position, subPosition
 * and positionSide text into Position and PositionSide values, returning null when no text
 * matches, and getStatValue picks a stat by type.
 */
package com.galvimex.perform.soccer

import com.galvimex.perform.soccer.topperfromer.MatchPlayerStat
import com.galvimex.perform.soccer.topperfromer.statIntValue
import kotlinx.serialization.Serializable

@Serializable
class Player {
    var playerId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var matchName: String? = null
    var shirtNumber: Int? = null
    var position: String? = null
        private set
    var subPosition: String? = null
        private set
    var formationPlace: String? = null
    var positionSide: String? = null
    var stat: List<MatchPlayerStat>? = null
        private set

    fun getSubPosition(): Position? {
        try {
            Position.values()
                .map {
                    // The return leaves the method at the first entry, in declaration order, that
                    // lists subPosition, e.g. "Wing Back" gives DEFENDER; null or unknown text
                    // yields null.
                    if (it.textPositions.any { position -> position == subPosition }) {
                        return it
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getPosition(): Position? {
        try {
            Position.values()
                .map {
                    // Same early-return scan, applied to position.
                    if (it.textPositions.any { position -> position == this.position }) {
                        return it
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getStatValue(key: String)
            = stat?.find { it.type == key }.statIntValue

    fun getPositionSide(): PositionSide? {
        try {
            PositionSide.values()
                .map {
                    // Exact, case-sensitive comparison, so "left" matches no entry.
                    if (it.textPositionSide == positionSide) {
                        return it
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
