/*
 * Message models one match-commentary event, with every field held as text as it arrives. Derived
 * getters turn period, minute, second and the last-modified timestamp into numbers, falling back
 * to 0 when a value is missing or unreadable. Natural ordering uses a shared comparator in the
 * companion, so sorting a list puts the latest event first. Callers read the type field against
 * the companion's string constants to tell goals, cards, period markers and summaries apart.
 */
package com.galvimex.perform.soccer

import com.soywiz.klock.DateFormat
import com.soywiz.klock.parse
import kotlinx.serialization.Serializable

@Serializable
class Message(var id: String,
              var comment: String? = null,
              var lastModified: String? = null,
              var minute: String? = null,
              var period: String? = null,
              var second: String? = null,
              var time: String? = null,
              var type: String? = null,
              var playerRef1: String? = null,
              var playerRef2: String? = null) : Comparable<Message> {

    /**
     * Not a constructor parameter, so it stays null until a caller assigns it after the message is
     * built.
     */
    var teamId: String? = null

    var player1: Player? = null

    var player2: Player? = null

    /**
     * A missing or non-numeric value gives 0, so such a message sorts after every message with a
     * real period, minute or second.
     */
    val periodNumber: Int
        get() = period?.toIntOrNull() ?: 0
    val minuteNumber: Int
        get() = minute?.toIntOrNull() ?: 0
    val secondNumber: Int
        get() = second?.toIntOrNull() ?: 0

    /**
     * A null lastModified makes the !! throw, which is caught like a parse failure: the stack
     * trace is printed and the result is 0.
     */
    val lastModifiedInMillis: Long
        get() = try {
            // The pattern wants a date, a literal T, the time and a zone offset. The result is
            // milliseconds since the Unix epoch in UTC.
            DateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(lastModified!!).utc.unixMillisLong
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

    /**
     * Two messages at the same period, minute and second compare as 0 even when their ids differ.
     */
    override fun compareTo(other: Message) = comparator.compare(this, other)

    companion object {
        // The constants must equal type exactly, including case, spaces and underscores.
        const val TYPE_PRE_KICK_OFF = "pre kick off"
        const val TYPE_KICK_OFF = "kick off"
        const val TYPE_START_OF_PERIOD = "start"
        const val TYPE_HALF_TIME = "half time"
        const val TYPE_SECOND_HALF = "second half"
        const val TYPE_START_DELAY = "start delay"
        const val TYPE_END_DELAY = "end delay"
        const val TYPE_END_FIRST_HALF = "end 1"
        const val TYPE_END_SECOND_HALF = "end 2"
        const val TYPE_END_EXTRA_FIRST_HALF = "end 3"
        const val TYPE_END_EXTRA_SECOND_HALF = "end 4"
        const val TYPE_FULL_TIME = "end 14"

        const val TYPE_GOAL = "goal"
        const val TYPE_PENALTY_GOAL = "penalty goal"
        const val TYPE_OWN_GOAL = "own goal"
        const val TYPE_MANUAL_FULL_TIME = "full time"
        const val TYPE_VAR_CANCELED = "VAR cancelled goal"

        const val TYPE_SUBSTITUTION = "substitution"
        const val TYPE_ATTEMPT_SAVED = "attempt saved"
        const val TYPE_ATTEMPT_BLOCKED = "attempt blocked"
        const val TYPE_YELLOW_CARD = "yellow card"
        const val TYPE_RED_CARD = "red card"
        const val TYPE_OFFSIDE = "offside"
        const val TYPE_HIGHLIGHT = "highlight"
        const val TYPE_SHOT_OFF_TARGET = "miss"
        const val TYPE_POST = "post"
        const val TYPE_CORNER = "corner"
        const val TYPE_FOUL = "free kick lost"
        const val TYPE_FOUL_AGAINST = "free kick won"

        const val TYPE_SECOND_YELLOW_CARD = "secondyellow card"
        const val TYPE_SECOND_YELLOW_RED_CARD = "second_yellow red card"
        const val TYPE_PENALTY_WON = "penalty won"
        const val TYPE_PENALTY_SAVE = "penalty save"
        const val TYPE_PENALTY_SAVED = "penalty saved"
        const val TYPE_PENALTY_CONCEDED = "penalty lost"
        const val TYPE_PENALTY_MISS = "penalty miss"
        const val TYPE_PENALTY = "penalty"
        const val TYPE_PLAYER_RETIRED = "player retired"
        const val TYPE_PENALTY_SO_MISS = "penalty_so miss"
        const val TYPE_PENALTY_SO_GOAL = "penalty_so goal"

        const val TYPE_HALF_TIME_SUMMARY = "half_time summary"
        const val TYPE_POST_MATCH_SUMMARY = "post_match summary"

        const val TYPE_ASSIST = "assist"
        const val TYPE_CONTENTIOUS_REFEREE_DECISIONS = "contentious referee decisions"
        const val TYPE_LINEUP = "lineup"
        const val TYPE_TEAM_NEWS = "team news"
        const val TYPE_STATS = "stats"

        const val TYPE_POSTPONED = "postponed"
        const val TYPE_VAR = "var"

        // Latest message first: by period, then minute, then second, all descending
        private val comparator: Comparator<Message> by lazy {
            Comparator<Message> { object1, object2 ->
                when {
                    object2.periodNumber != object1.periodNumber -> object2.periodNumber - object1.periodNumber
                    object2.minuteNumber != object1.minuteNumber -> object2.minuteNumber - object1.minuteNumber
                    else -> object2.secondNumber - object1.secondNumber
                }
            }
        }
    }
}
