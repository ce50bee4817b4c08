/*
 * Holds one soccer match decoded by kotlinx.serialization, taking the timeline from the "message"
 * key and form from "formAnyComp". Home and away form come from matching each form's contestantId
 * to that team's id. Equality, hashing and toString use only matchInfo.
 */
package com.galvimex.perform.soccer

import com.galvimex.perform.AbstractMatch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("unused")
@Serializable
class SoccerMatch(
    override val matchInfo: MatchInfo? = null,
    override val liveData: LiveData? = null,
    @SerialName("formAnyComp")
    private val formAnyComps: List<Form>? = null,
    val previousMeetings: PreviousMatchData? = null,
    val previousMeetingsAnyComp: PreviousMatchData? = null,
    @SerialName("message")
    override val timeline: List<Message>? = null
) : AbstractMatch() {

    /**
     * Null when the form list, matchInfo or team is absent, or no id matches; with duplicate ids
     * the first wins.
     */
    val homeFormAnyComp: Form?
        get() = formAnyComps?.firstOrNull { it.contestantId == matchInfo?.getHomeTeam()?.id }

    val awayFormAnyComp: Form?
        get() = formAnyComps?.firstOrNull { it.contestantId == matchInfo?.getAwayTeam()?.id }

    override fun toString(): String {
        return matchInfo?.description ?: "-"
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is SoccerMatch && matchInfo == other.matchInfo
    }

    override fun hashCode(): Int {
        return matchInfo?.hashCode() ?: 0
    }
}
