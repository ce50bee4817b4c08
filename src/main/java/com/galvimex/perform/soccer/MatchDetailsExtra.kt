package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

/**
 * Holds the attendance and the match officials of a match.
 */
@Serializable
class MatchDetailsExtra {
    /**
     * Attendance is kept as the received text; parse it before doing arithmetic.
     */
    val attendance: String? = null
    val matchOfficial: List<MatchOfficial>? = null
}
