/*
 * Derives the displayed match clock and period from a feed match's live details. With no live
 * details the result is an UNKNOWN period at zero minutes. A LIVE match gets its minute split into
 * regular and added time by the current period. Any other status gets zero minutes and a period
 * chosen from the status alone. mapPeriod translates raw period ids and can also be called on its
 * own.
 */
package com.galvimex.performmapper.soccer

import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import com.galvimex.domainmodels.soccer.SoccerMatchTimeEntity
import com.galvimex.perform.soccer.MatchDetails
import com.galvimex.perform.soccer.MatchStatus
import com.galvimex.perform.soccer.SoccerMatch

class SoccerMatchTimeMapper {

    fun mapFrom(soccerMatch: SoccerMatch): SoccerMatchTimeEntity {
        soccerMatch.liveData?.matchDetails?.let {
            if (it.matchStatus == MatchStatus.LIVE) {
                // This is the cumulative regular-time cap for the current period. Any other period
                // id, such as half time, caps at 0, so every minute counts as added time.
                val matchTimeLimit = when (it.periodId) {
                    MatchDetails.PERIOD_FIRST_HALF -> 45
                    MatchDetails.PERIOD_SECOND_HALF -> 90
                    MatchDetails.PERIOD_EXTRA_TIME_FIRST_HALF -> 105
                    MatchDetails.PERIOD_EXTRA_TIME_SECOND_HALF -> 120
                    else -> 0
                }
                // The title shows the feed minute as-is, while both computed values use matchTime
                // + 1. In the first half, matchTime 47 gives a limit of 45, main 45 and additional
                // 3, while matchTime 10 gives main 11 and additional 0.
                return SoccerMatchTimeEntity(
                        title = it.matchTime.toString(),
                        mainMinutesValue = it.matchTime.plus(1).coerceAtMost(matchTimeLimit),
                        additionalMinutesValue = it.matchTime.plus(1).minus(matchTimeLimit).coerceAtLeast(0),
                        period = mapPeriod(it.periodId)
                )
            } else {
                // Non-live statuses show no clock. PLAYED and FIXTURE are the only statuses given
                // a specific period, and every other status shows UNKNOWN.
                return SoccerMatchTimeEntity(
                        title = null,
                        mainMinutesValue = 0,
                        additionalMinutesValue = 0,
                        period = when (it.matchStatus) {
                            MatchStatus.PLAYED -> SoccerMatchPeriod.FULL_TIME
                            MatchStatus.FIXTURE -> SoccerMatchPeriod.FIXTURE
                            else -> SoccerMatchPeriod.UNKNOWN
                        }
                )
            }
        } ?: return SoccerMatchTimeEntity(
                title = null,
                mainMinutesValue = 0,
                additionalMinutesValue = 0,
                period = SoccerMatchPeriod.UNKNOWN
        )
    }

    /**
     * Any id that matches none of the constants maps to UNKNOWN. For a LIVE match, this is the
     * period shown with the minutes.
     */
    fun mapPeriod(periodId: Int): SoccerMatchPeriod {
        return when (periodId) {
            MatchDetails.PERIOD_PRE_MATCH -> SoccerMatchPeriod.FIXTURE
            MatchDetails.PERIOD_FIRST_HALF -> SoccerMatchPeriod.FIRST_HALF
            MatchDetails.PERIOD_SECOND_HALF -> SoccerMatchPeriod.SECOND_HALF
            MatchDetails.PERIOD_EXTRA_TIME_FIRST_HALF -> SoccerMatchPeriod.EXTRA_FIRST_HALF
            MatchDetails.PERIOD_EXTRA_TIME_SECOND_HALF -> SoccerMatchPeriod.EXTRA_SECOND_HALF
            MatchDetails.PERIOD_PENALTY_SHOOTOUT -> SoccerMatchPeriod.SHOOTOUT
            MatchDetails.PERIOD_FULL_TIME -> SoccerMatchPeriod.FULL_TIME
            MatchDetails.PERIOD_HALF_TIME -> SoccerMatchPeriod.END_OF_FIRST_HALF
            MatchDetails.PERIOD_END_SECOND_HALF -> SoccerMatchPeriod.END_OF_SECOND_HALF
            MatchDetails.PERIOD_EXTRA_TIME_HALF_TIME -> SoccerMatchPeriod.END_OF_EXTRA_FIRST_HALF
            MatchDetails.PERIOD_END_EXTRA_TIME -> SoccerMatchPeriod.END_OF_EXTRA_SECOND_HALF
            else -> SoccerMatchPeriod.UNKNOWN
        }
    }
}
