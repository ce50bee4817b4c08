/*
 * Records one scoring event by quarter, team, minutes and seconds, optional score type text, and
 * its required player and drive.
 */
package com.galvimex.domainmodels.amfoot.scoring

import com.galvimex.domainmodels.amfoot.AmFootPlayerLineupEntity
import java.io.Serializable

data class AmFootScoringEntity(
    val quarterId: Int,
    val teamId: String,
    val timeMinutes: Int,
    val timeSeconds: Int,
    val scoreTypeText: String?,
    val player: AmFootPlayerLineupEntity,
    val drive: AmFootScoringDriveSummary
) : Serializable
