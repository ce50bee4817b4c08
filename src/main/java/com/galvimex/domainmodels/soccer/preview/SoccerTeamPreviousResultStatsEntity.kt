/*
 * Holds previous-result totals between two sides: wins for each side, draws and goal counts. Only
 * the home goal count may be null.
 */
package com.galvimex.domainmodels.soccer.preview

import java.io.Serializable

data class SoccerTeamPreviousResultStatsEntity(
        val homeTeamWon: Int,
        val matchesDrawn: Int,
        val awayTeamWon: Int,
        val homeTeamGoals: Int?,
        val awayTeamGoals: Int
) : Serializable
