package com.galvimex.performmapper.soccer

import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import com.galvimex.domainmodels.soccer.SoccerMatchTimeEntity
import com.galvimex.perform.soccer.MatchStatus
import com.galvimex.perform.soccer.SoccerMatch

class SoccerMatchTimeMapper {

    fun mapFrom(soccerMatch: SoccerMatch): SoccerMatchTimeEntity {
        // Without live data or match details, the method falls through to the UNKNOWN entity at
        // the end, with no time and zero progress.
        soccerMatch.liveData?.matchDetails?.let {
            // Only LIVE matches get a clock. Any other status gets null time and zero progress,
            // and its period comes from the status rather than periodId.
            if (it.matchStatus == MatchStatus.LIVE) {
                // This is the regulation minute at which each playing period ends. matchTime + 1
                // is split against it into progress and stoppage time. Example: periodId 2 with
                // matchTime 93 gives progress min(94, 90) = 90 and stoppage 94 - 90 = 4. periodId
                // 1 with matchTime 30 gives progress 31 and stoppage 0.
                val matchTimeLimit = when (it.periodId) {
                    1 -> 45
                    2 -> 90
                    3 -> 105
                    4 -> 120
                    else -> 0
                }
                return SoccerMatchTimeEntity(
                        title = it.matchTime.toString(),
                        mainMinutesValue = it.matchTime.plus(1).coerceAtMost(matchTimeLimit),
                        additionalMinutesValue = it.matchTime.plus(1).minus(matchTimeLimit).coerceAtLeast(0),
                        period = mapPeriod(it.periodId)
                )
            } else {
                return SoccerMatchTimeEntity(
                        title = null,
                        mainMinutesValue = 0,
                        additionalMinutesValue = 0,
                        period = when (it.matchStatus) {
                            // A finished match reports FULL_TIME whatever its periodId says.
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
     * An unlisted periodId maps to UNKNOWN rather than failing.
     */
    fun mapPeriod(periodId: Int): SoccerMatchPeriod {
        return when (periodId) {
            16 -> SoccerMatchPeriod.FIXTURE
            1 -> SoccerMatchPeriod.FIRST_HALF
            2 -> SoccerMatchPeriod.SECOND_HALF
            3 -> SoccerMatchPeriod.EXTRA_FIRST_HALF
            4 -> SoccerMatchPeriod.EXTRA_SECOND_HALF
            5 -> SoccerMatchPeriod.SHOOTOUT
            14 -> SoccerMatchPeriod.FULL_TIME
            10 -> SoccerMatchPeriod.END_OF_FIRST_HALF
            11 -> SoccerMatchPeriod.END_OF_SECOND_HALF
            12 -> SoccerMatchPeriod.END_OF_EXTRA_FIRST_HALF
            13 -> SoccerMatchPeriod.END_OF_EXTRA_SECOND_HALF
            else -> SoccerMatchPeriod.UNKNOWN
        }
    }
}
