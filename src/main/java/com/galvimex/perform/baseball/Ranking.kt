package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional, and a field
 * missing from the input keeps its 0 or null.
 */
@Serializable
class Ranking {
        var rank: Int = 0
        var contestantId: String? = null
        var contestantName: String? = null
        var winPercentage: Double = 0.toDouble()
        /** The number of games the team is behind from obtaining first place. Tied teams will have the same games back value.  */
        var gamesBack: Double = 0.toDouble()
        var matchesPlayed: Int = 0
        var matchesWon: Int = 0
        /** Lost count field.*/
        var matchesLost: Int = 0
        var pointsScored: Int = 0
        var pointsConceded: Int = 0
        /**
         * These nullable fields stay null when absent, unlike the totals above, which default to
         * zero.
         */
        var netPoints: Int? = null
        var conferenceWon: Int? = null
        /** Lost count field.*/
        var conferenceLost: Int? = null
        var conferenceWinPercentage: Double? = null
        var divisionWon: Int? = null
        /** Lost count field.*/
        var divisionLost: Int? = null
        var divisionWinPercentage: Double? = null
        var homeWon: Int? = null
        /** Lost count field.*/
        var homeLost: Int? = null
        var awayWon: Int? = null
        /** Lost count field.*/
        var awayLost: Int? = null
}
