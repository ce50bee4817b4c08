/*
 * Derives the event id and competition from matchInfo, and classifies the match by the status
 * inside liveData. Each status check compares against one MatchStatus value.
 */
package com.galvimex.perform

import com.galvimex.perform.soccer.LiveData
import com.galvimex.perform.soccer.MatchInfo
import com.galvimex.perform.soccer.MatchStatus

abstract class AbstractMatch : AbstractSportEvent {

    abstract val matchInfo: MatchInfo?

    abstract val liveData: LiveData?

    abstract val timeline: Any?

    override val eventId: String?
        get() = matchInfo?.id

    override val competition: AbstractCompetition?
        get() = matchInfo?.competition

    fun isFutureMatch(): Boolean {
        // A null liveData, matchDetails or status gives null here, so each of the three status
        // checks then returns false.
        val matchStatus = liveData?.matchDetails?.matchStatus
        return matchStatus == MatchStatus.FIXTURE
    }

    fun isLiveMatch(): Boolean {
        val matchStatus = liveData?.matchDetails?.matchStatus
        return matchStatus == MatchStatus.LIVE
    }

    fun isPlayedMatch(): Boolean {
        val matchStatus = liveData?.matchDetails?.matchStatus
        return matchStatus == MatchStatus.PLAYED
    }
}
