/*
 * Describes one drive: its play count, yards, duration, optional team, period, text and score, and
 * the plays it contains.
 */
package com.galvimex.domainmodels.amfoot

import com.galvimex.domainmodels.common.ScoreEntity
import java.io.Serializable

data class AmFootMatchDriveEntity(
        val driveId: String,
        val teamId: String?,
        val periodId: String?,
        val plays: Int,
        val yards: Int,
        val durationInSeconds: Int,
        val driveText: String?,
        val driveScore: ScoreEntity?,
        val playByPlays: List<AmFootPlayByPlayEntity>
) : Serializable
