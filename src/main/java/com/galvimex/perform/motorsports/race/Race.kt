/*
 * Models one race as a serializable record of dates, winners, sessions, circuit, calendar and
 * competition, whose nested types must also be serializable.
 */
package com.galvimex.perform.motorsports.race

import kotlinx.serialization.Serializable

@Serializable
class Race(
    val id: String,
    val startDate: String,
    val winningTeam: String,
    val session: List<Session>,
    val championshipCalendar: ChampionshipCalendar,
    val name: String,
    val circuit: Circuit,
    val lastUpdated: String,
    val winningPeopleId: String,
    val endDate: String,
    val competition: Competition,
    val winningTeamId: String,
    val winningPeople: String
) {
    /**
     * Printing a race or putting it in a string template shows only its name.
     */
    override fun toString(): String {
        return name
    }
}
