/*
 * Holds filter state that schedule and standings code share as LiveData: observers read
 * scheduleFilter, standingsFilter and liveMatch, and setLiveMatch writes the live match.
 */
package infront.clubapp.season.filter

import androidx.lifecycle.MutableLiveData

import infront.clubapp.schedule.filter.ScheduleFilter
import infront.clubapp.schedule.filter.ScheduleFilterState
import infront.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import infront.clubapp.standings.filter.StandingsFilter
import infront.clubapp.standings.filter.StandingsFilterState

class SeasonFilterState : ScheduleFilterState, StandingsFilterState {
    /**
     * Neither filter has a starting value, so observers get nothing until one is set.
     */
    override val scheduleFilter = MutableLiveData<ScheduleFilter>()
    override val standingsFilter = MutableLiveData<StandingsFilter>()

    override fun setLiveMatch(liveMatch: ScheduleMatchEntity?) {
        // LiveData requires this assignment on the main thread; passing null clears the live
        // match.
        this.liveMatch.value = liveMatch
    }

    override val liveMatch = MutableLiveData<ScheduleMatchEntity>()
}
