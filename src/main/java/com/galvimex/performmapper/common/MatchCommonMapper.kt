/*
 * Shared conversions from feed match data into domain entities: status, score, period, commentary
 * message, comment type and competition. mapComment combines mapPeriod and mapCommentType to build
 * one commentary event, while the other methods stand alone. None of the methods keep state, and
 * most map null or unknown input to a fixed fallback instead of failing.
 */
package com.galvimex.performmapper.common

import com.galvimex.domainmodels.common.CommonCompetitionEntity
import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentType
import com.galvimex.domainmodels.soccer.details.event.SoccerEventPeriod
import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity
import com.galvimex.perform.AbstractCompetition
import com.galvimex.perform.soccer.MatchScore
import com.galvimex.perform.soccer.MatchStatus
import com.galvimex.perform.soccer.Message

class MatchCommonMapper {
    /**
     * Null and any status not listed fall through to ABANDONED, so a status the feed adds later
     * shows as abandoned rather than throwing.
     */
    fun mapMatchStatus(status: MatchStatus?) = when (status) {
        MatchStatus.PLAYED -> MatchStatusEntity.FINISHED
        MatchStatus.FIXTURE -> MatchStatusEntity.PRE_MATCH
        MatchStatus.LIVE -> MatchStatusEntity.LIVE
        MatchStatus.POSTPONED -> MatchStatusEntity.POSTPONED
        MatchStatus.AWARDED -> MatchStatusEntity.AWARDED
        else -> MatchStatusEntity.ABANDONED
    }

    /**
     * Subtracts subtractScore side by side when it is given, so a score of 3-1 with a
     * subtractScore of 2-0 gives 1-1. A null score gives null, and a null subtractScore leaves the
     * score unchanged.
     */
    fun mapMatchScore(score: MatchScore?, subtractScore: MatchScore? = null): ScoreEntity? {
        score ?: return null
        return ScoreEntity(
            score.home - (subtractScore?.home ?: 0),
            score.away - (subtractScore?.away ?: 0)
        )
    }

    /**
     * Only 1 to 4 map to a half; 0, 5 or any other number gives UNKNOWN.
     */
    fun mapPeriod(period: Int) = when (period) {
        1 -> SoccerEventPeriod.FIRST_HALF
        2 -> SoccerEventPeriod.SECOND_HALF
        3 -> SoccerEventPeriod.FIRST_EXTRA_HALF
        4 -> SoccerEventPeriod.SECOND_EXTRA_HALF
        else -> SoccerEventPeriod.UNKNOWN
    }

    /**
     * Splits the time into minutes and added minutes, e.g. "45'+2'" gives time 45 and
     * additionalTime 2; "12'" gives 12 and null. Minutes fall back to -1 when time is missing
     * or not numeric, so callers can tell it apart from a real minute 0.
     */
    fun mapComment(item: Message): SoccerEventCommentEntity {
        // time comes as e.g. "45'+2'": minutes and optional added minutes
        val time = item.time?.replace("'", "")?.split("+")
        // Only the first two parts of the split are read, so "90'+3'+1'" becomes "90+3+1" and
        // gives time 90 and additionalTime 3, with the last part dropped. A non-numeric added part
        // gives a null additionalTime while the minutes still parse.
        return SoccerEventCommentEntity(
            item.id,
            item.comment,
            SoccerEventTimeEntity(
                period = mapPeriod(item.periodNumber),
                time = time?.firstOrNull()?.toIntOrNull() ?: -1,
                additionalTime = time?.getOrNull(1)?.toIntOrNull(),
                seconds = item.secondNumber
            ),
            player1Id = item.playerRef1,
            player2Id = item.playerRef2,
            type = mapCommentType(item.type)
        )
    }

    /**
     * Matching is exact and case-sensitive, and null or any other text gives OTHER. Some keys
     * share a result: "full time" and "end 14" both give FULL_TIME, "half time" and "end 1" both
     * give END_FIRST_HALF, and "penalty saved" and "penalty save" both give PENALTY_SAVED.
     */
    fun mapCommentType(type: String?) = when (type) {
        "full time" -> SoccerEventCommentType.FULL_TIME
        "half time" -> SoccerEventCommentType.END_FIRST_HALF
        "offside" -> SoccerEventCommentType.OFFSIDE
        "assist" -> SoccerEventCommentType.ASSIST
        "corner" -> SoccerEventCommentType.CORNER
        "end 14" -> SoccerEventCommentType.FULL_TIME
        "penalty won" -> SoccerEventCommentType.PENALTY_WON
        "second_yellow red card" -> SoccerEventCommentType.SECOND_YELLOW_RED_CARD
        "lineup" -> SoccerEventCommentType.LINEUP
        "penalty saved" -> SoccerEventCommentType.PENALTY_SAVED
        "kick off" -> SoccerEventCommentType.KICK_OFF
        "red card" -> SoccerEventCommentType.RED_CARD
        "contentious referee decisions" -> SoccerEventCommentType.CONTENTIOUS_REFEREE_DECISIONS
        "penalty" -> SoccerEventCommentType.PENALTY
        "highlight" -> SoccerEventCommentType.HIGHLIGHT
        "penalty goal" -> SoccerEventCommentType.PENALTY_GOAL
        "penalty lost" -> SoccerEventCommentType.PENALTY_CONCEDED
        "penalty miss" -> SoccerEventCommentType.PENALTY_MISS
        "penalty save" -> SoccerEventCommentType.PENALTY_SAVED
        "yellow card" -> SoccerEventCommentType.YELLOW_CARD
        "VAR cancelled goal" -> SoccerEventCommentType.VAR_CANCELED
        "free kick won" -> SoccerEventCommentType.FOUL_AGAINST
        "attempt blocked" -> SoccerEventCommentType.ATTEMPT_BLOCKED
        "team news" -> SoccerEventCommentType.TEAM_NEWS
        "var" -> SoccerEventCommentType.VAR
        "goal" -> SoccerEventCommentType.GOAL
        "miss" -> SoccerEventCommentType.SHOT_OFF_TARGET
        "post" -> SoccerEventCommentType.POST
        "end 1" -> SoccerEventCommentType.END_FIRST_HALF
        "end 2" -> SoccerEventCommentType.END_SECOND_HALF
        "end 3" -> SoccerEventCommentType.END_EXTRA_FIRST_HALF
        "end 4" -> SoccerEventCommentType.END_EXTRA_SECOND_HALF
        "start" -> SoccerEventCommentType.START_OF_PERIOD
        "stats" -> SoccerEventCommentType.STATS
        "end delay" -> SoccerEventCommentType.END_DELAY
        "post_match summary" -> SoccerEventCommentType.POST_MATCH_SUMMARY
        "second half" -> SoccerEventCommentType.SECOND_HALF
        "substitution" -> SoccerEventCommentType.SUBSTITUTION
        "start delay" -> SoccerEventCommentType.START_DELAY
        "half_time summary" -> SoccerEventCommentType.HALF_TIME_SUMMARY
        "secondyellow card" -> SoccerEventCommentType.SECOND_YELLOW_CARD
        "free kick lost" -> SoccerEventCommentType.FOUL
        "own goal" -> SoccerEventCommentType.OWN_GOAL
        "player retired" -> SoccerEventCommentType.PLAYER_RETIRED
        "pre kick off" -> SoccerEventCommentType.PRE_KICK_OFF
        "postponed" -> SoccerEventCommentType.POSTPONED
        "penalty_so goal" -> SoccerEventCommentType.PENALTY_SO_GOAL
        "penalty_so miss" -> SoccerEventCommentType.PENALTY_SO_MISS
        "attempt saved" -> SoccerEventCommentType.ATTEMPT_SAVED
        else -> SoccerEventCommentType.OTHER
    }

    /**
     * A null competition gives null, a missing id becomes an empty string, and the third field is
     * always null.
     */
    fun mapCompetition(competition: AbstractCompetition?): CommonCompetitionEntity? {
        competition ?: return null
        return CommonCompetitionEntity(
            competition.id ?: "",
            competition.name,
            null
        )
    }
}
