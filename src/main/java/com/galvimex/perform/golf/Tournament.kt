/*
 * Holds one golf tournament record for kotlinx serialization, with every field nullable.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

/**
 * The plugin builds a serializer that maps each constructor property to a field of the same name;
 * dates and the active flag stay unparsed strings.
 */
@Serializable
class Tournament(
    val id: String?,
    val name: String?,
    val startDate: String?,
    val endDate: String?,
    val format: String?,
    val active: String?,
    val prizeMoney: Int?,
    val prizeCurrency: String?,
    val winAfterPlayoff: String?,
    val lastUpdated: String?,
    val winningPeopleId: String?,
    val winningPeople: String?,
    val tour: Tour?,
    val competition: Competition?,
    val tourCalendar: TourCalendar?,
    val rounds: Rounds?,
    val people: People?,
    val venue: List<Venue>?,
)
