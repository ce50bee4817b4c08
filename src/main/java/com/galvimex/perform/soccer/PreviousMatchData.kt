package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contains the contents of an &lt;PreviousMatchData&gt; Element.
 */
@Serializable
public class PreviousMatchData {
    /**
     * The number of times the home contestant has won in previous matches.
     */
    public val homeContestantWins: Int = 0
    /**
     * The number of times the away contestant has won in previous matches.
     */
    public val awayContestantWins: Int = 0
    /**
     * The number of draws.
     */
    public val draws: Int = 0
    /**
     * The number of goals scored by the home contestant.
     */
    public val homeContestantGoals: Int = 0
    /**
     * The number of goals scored by the away contestant.
     */
    public val awayContestantGoals: Int = 0
    /**
     * Contains information from the previous match(es).
     */
    @SerialName("match")
    public val matches: List<PreviousMatch>? = null
}
