package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

/**
 * The season of a competition; dates are kept as the received text.
 */
@Serializable
class TournamentCalendar(
    val id: String? = null,
    val name: String? = null,
    val startDate: String? = null,
    val endDate: String? = null
)
