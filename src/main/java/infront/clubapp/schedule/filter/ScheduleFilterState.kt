/*
 * Exposes the current schedule filter as LiveData and accepts a live match, which may be null.
 */
package infront.clubapp.schedule.filter

import androidx.lifecycle.LiveData

import infront.clubapp.shared.domain.models.soccer.ScheduleMatchEntity

interface ScheduleFilterState {

    val scheduleFilter: LiveData<ScheduleFilter>

    fun setLiveMatch(liveMatch: ScheduleMatchEntity?)
}
