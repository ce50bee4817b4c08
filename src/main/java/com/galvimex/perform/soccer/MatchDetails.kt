/*
 * Models a soccer match's state for kotlinx serialization: period, status, winner, clock,
 * per-phase scores, and lists of periods, goals, cards and substitutions. Every property has a
 * default of 0 or null, so fields missing from the input decode to that default. The companion
 * constants hold period codes and status strings.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class MatchDetails {
    val periodId = 0
    val matchStatus: MatchStatus? = null
    val winner: Winner? = null
    val matchLengthMin: String? = null
    val matchLengthSec: String? = null
    val matchTime = 0
    val matchTimeMin = 0
    val matchTimeSec = 0
    val scores: Scores? = null
    val period: List<Period>? = null
    val goal: List<Goal>? = null
    val card: List<Card>? = null
    val substitute: List<Substitute>? = null
    val matchDetailsExtra: MatchDetailsExtra? = null

    @Serializable
    class Scores {
        val ht: MatchScore? = null
        val ft: MatchScore? = null
        val et: MatchScore? = null
        val pen: MatchScore? = null
        val total: MatchScore? = null
        val q1: MatchScore? = null
        val q2: MatchScore? = null
        val q3: MatchScore? = null
        val q4: MatchScore? = null
        /**
         * Unlike the single-score phases above, ot is a list whose entries may themselves be null.
         */
        val ot: List<MatchScore?>? = null
    }

    companion object {
        /**
         * The period codes do not follow play order: pre-match is 16 and the penalty shootout is
         * 5, so sorting by code does not give chronology.
         */
        const val PERIOD_PRE_MATCH = 16
        const val PERIOD_FIRST_HALF = 1
        const val PERIOD_SECOND_HALF = 2
        const val PERIOD_HALF_TIME = 10
        const val PERIOD_END_SECOND_HALF = 11
        const val PERIOD_END_EXTRA_TIME = 13
        const val PERIOD_EXTRA_TIME_HALF_TIME = 12
        const val PERIOD_FULL_TIME = 14
        const val PERIOD_PENALTY_SHOOTOUT = 5
        const val PERIOD_EXTRA_TIME_FIRST_HALF = 3
        const val PERIOD_EXTRA_TIME_SECOND_HALF = 4
        /**
         * These are plain strings, while matchStatus is typed as MatchStatus.
         */
        const val STATUS_FIXTURE = "Fixture"
        const val STATUS_LIVE = "Playing"
        const val STATUS_POSTPONED = "Postponed"
        const val STATUS_PLAYED = "Played"
    }
}
