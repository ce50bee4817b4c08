/*
 * Serializable name/value pair for one statistic, both nullable and null when missing. The
 * companion constants hold the exact name strings that a statistic's name is compared against.
 */
package infront.clubapp.shared.data.soccer.models

import kotlinx.serialization.Serializable

@Serializable
class StatModel(
    val name: String? = null,
    val value: String? = null
) {
    /**
     * Lookups must compare name with these strings exactly, since they keep the source's casing
     * and spacing; value stays a String, so callers parse any number themselves.
     */
    companion object {
        const val GAMES_PLAYED = "Games Played"
        const val GOALS = "Goals"
        const val GOALS_FROM_INSIDE_BOX = "Goals from Inside Box"
        const val GOALS_FROM_OUTSIDE_BOX = "Goals from Outside Box"
        const val HEADED_GOALS = "Headed Goals"
        const val LEFT_FOOT_GOALS = "Left Foot Goals"
        const val RIGHT_FOOT_GOALS = "Right Foot Goals"
        const val GOAL_ASSISTS = "Goal Assists"
        const val TOTAL_RED_CARDS = "Total Red Cards"
        const val YELLOW_CARDS = "Yellow Cards"
        const val CLEAN_SHEETS = "Clean Sheets"
        const val GOALS_CONCEDED = "Goals Conceded"
        const val BLOCKS = "Blocks"
        const val CATCHES = "Catches"
        /**
         * Lowercase "won", unlike the other title-cased names; changing the case would stop exact
         * matches.
         */
        const val DUELS_WON = "Duels won"
        const val DUELS = "Duels"
        const val SAVES_MADE = "Saves Made"
        const val RECOVERIES = "Recoveries"
        const val PUNCHES = "Punches"
        const val BLOCKED_SHOTS = "Blocked Shots"
        /**
         * The spaces inside the parentheses are part of the name and must be kept.
         */
        const val SHOTS_ON_TARGET = "Shots On Target ( inc goals )"
        const val TOTAL_SHOTS = "Total Shots"
        /**
         * No space after the opening parenthesis here, unlike SHOTS_ON_TARGET.
         */
        const val SHOTS_OFF_TARGET = "Shots Off Target (inc woodwork)"
        const val TOTAL_FOULS_CONCEDED = "Total Fouls Conceded"
        const val TOTAL_FOULS_WON = "Total Fouls Won"
        const val TIME_PLAYED = "Time Played"
        const val TOUCHES = "Touches"
        const val SUCCESSFUL_DRIBBLES = "Successful Dribbles"
        const val TOTAL_CLEARANCES = "Total Clearances"
        const val TOTAL_PASSES = "Total Passes"
        /**
         * The string ends with a trailing space, which an exact comparison needs.
         */
        const val TOTAL_SUCCESSFULL_PASSES =
            "Total Successful Passes ( Excl Crosses & Corners ) "
        const val UNSUCCESSFUL_SHORT_PASSES = "Unsuccessful Short Passes"
        const val SUCCESSFUL_SHORT_PASSES = "Successful Short Passes"
        const val SUCCESSFUL_LONG_PASSES = "Successful Long Passes"
        const val SUCCESSFUL_CROSSES_AND_CORNERS = "Successful Crosses & Corners"
        const val SUCCESSFUL_LAUNCHES = "Successful Launches"
        const val TACKLES_WON = "Tackles Won"
        const val TOTAL_TACKLES = "Total Tackles"
        const val UNSUCCESSFUL_LONG_PASSES = "Unsuccessful Long Passes"
    }
}
