/*
 * Exposes observable streams of the current standings filter and a live schedule match.
 */
package infront.clubapp.standings.filter

import androidx.lifecycle.LiveData

import infront.clubapp.shared.domain.models.soccer.ScheduleMatchEntity

interface StandingsFilterState {
    val standingsFilter: LiveData<StandingsFilter>
    val liveMatch: LiveData<ScheduleMatchEntity>
}
