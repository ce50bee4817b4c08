/*
 * Summarizes a drive by play count, yards and minutes-plus-seconds duration.
 */
package com.galvimex.domainmodels.amfoot.scoring

import java.io.Serializable

data class AmFootScoringDriveSummary(
    val driveId: String,
    val plays: Int,
    val yards: Int,
    val minutes: Int,
    val seconds: Int
) : Serializable
