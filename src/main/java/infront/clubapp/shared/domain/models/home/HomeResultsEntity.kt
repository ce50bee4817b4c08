/*
 * Matches for the results section, along with the id of the active match.
 */
package infront.clubapp.shared.domain.models.home

import infront.clubapp.shared.domain.models.soccer.ScheduleMatchEntity

data class HomeResultsEntity(val matches: List<ScheduleMatchEntity>, val activeMatchId: String)
