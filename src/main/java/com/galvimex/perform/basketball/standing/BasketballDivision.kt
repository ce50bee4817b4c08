/*
 * Holds a serializable basketball division; commit fills each ranking item's games-back from
 * win/loss differences, and equality uses id alone.
 */
package com.galvimex.perform.basketball.standing

import kotlinx.serialization.Serializable

@Serializable
class BasketballDivision {

    var id: String? = null
        private set
    var title: String? = null
        private set
    var conference: String? = null
        private set
    var ranking: List<BasketballRankingItem>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Same id means equal, whatever the title or ranking; two null ids also match.
        if (other is BasketballDivision) return id == other.id
        return false
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    fun commit() {
        ranking?.let {
            calculateGamesBackManually(it)
        }
    }

    companion object {
        // Games back of each team relative to the one with the best win/loss difference
        fun calculateGamesBackManually(rankings: List<BasketballRankingItem>) {
            // Sorting a copy only finds the leader; the list order is left unchanged.
            rankings.sortedByDescending {
                it.matchesWinLostDiff
            }.firstOrNull()?.let {
                val diffLeader = it.matchesWinLostDiff
                // E.g. leader difference 10, item 4: (10-4)/2 = 3.0 games back.
                rankings.forEach { item ->
                    item.gamesBackInt = (diffLeader - item.matchesWinLostDiff).toFloat() / 2
                }
            }
        }
    }
}
