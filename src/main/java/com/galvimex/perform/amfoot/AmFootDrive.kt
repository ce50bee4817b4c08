/*
 * Serializable drive record whose statistics are all nullable strings; the message list and each
 * entry in it may also be null.
 */
package com.galvimex.perform.amfoot

import kotlinx.serialization.Serializable

@Serializable
class AmFootDrive(
    val number: String?,
    val yards: String?,
    val time: String?,
    val plays: String?,
    val contestantId: String?,
    val contestantCode: String?,
    val homeScore: String?,
    val awayScore: String?,
    val driveOutcome: String?,
    val scoringDrive: String?,
    val message: List<AmFootMessage?>?
)
