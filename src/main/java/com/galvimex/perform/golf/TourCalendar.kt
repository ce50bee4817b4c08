package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

/**
 * The season of the tour that holds the tournament; both fields default to null.
 */
@Serializable
class TourCalendar(val id: String? = null, val name: String? = null)
