package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One earlier meeting of the two teams, in the match preview.
 */
@Serializable
class PreviousMatch(
    val id: String? = null,
    /**
     * The day of the match, e.g. "2023-10-01Z".
     */
    val date: String? = null,
    val competitionId: String? = null,
    val competitionName: String? = null,
    val competitionCode: String? = null,
    val country: String? = null,
    @SerialName("contestants") val contentstants: Contestants? = null
) {
    /**
     * Both teams and their scores; scores are kept as the received text.
     */
    @Serializable
    class Contestants(
        val homeContestantId: String? = null,
        val homeContestantName: String? = null,
        val homeContestantShortName: String? = null,
        val homeContestantCode: String? = null,
        val awayContestantId: String? = null,
        val awayContestantName: String? = null,
        val awayContestantShortName: String? = null,
        val awayContestantCode: String? = null,
        val homeScore: String? = null,
        val awayScore: String? = null
    )
}
