/*
 * Holds one goal record decoded with kotlinx.serialization. Every property is nullable and has a
 * default, so a key missing from the input leaves its field null, or 0 for the three Int fields.
 * Private setters keep each field read-only outside the class after decoding.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
class Goal {
    var contestantId: String? = null
        private set
    var ocContestantId: String? = null
        private set
    var opContestantId: String? = null
        private set
    /**
     * Defaults to 0 rather than null, so a null here means the input carried an explicit null
     * rather than omitting the key; homeScore and awayScore follow the same rule.
     */
    val periodId: Int? = 0
    var timeMin: String? = null
        private set
    var timeMinSec: String? = null
        private set
    var lastUpdated: String? = null
        private set
    var type: GoalType? = null
        private set
    var scorerId: String? = null
        private set
    var opScorerId: String? = null
        private set
    var ocScorerId: String? = null
        private set
    var assistPlayerId: String? = null
        private set
    var ocAssistPlayerId: String? = null
        private set
    var opAssistPlayerId: String? = null
        private set
    var assistPlayerName: String? = null
        private set
    var scorerName: String? = null
        private set
    var optaEventId: String? = null
        private set
    val homeScore: Int? = 0
    val awayScore: Int? = 0
}
