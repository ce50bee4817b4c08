/*
 * Models the schedule filter as either a single competition or all competitions.
 */
package infront.clubapp.schedule.filter

import infront.clubapp.shared.domain.models.config.CompetitionEntity

sealed class ScheduleFilter {

    data class Competition(val competition: CompetitionEntity) : ScheduleFilter()

    object All : ScheduleFilter()
}
