/*
 * Registers a Koin module whose SeasonFragment scope holds a single SeasonFilterState.
 */
@file:JvmName("SeasonModuleKt")

package infront.clubapp.season.di

import infront.clubapp.schedule.filter.ScheduleFilterState
import infront.clubapp.season.SeasonFragment
import infront.clubapp.season.filter.SeasonFilterState
import infront.clubapp.standings.filter.StandingsFilterState

import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

val seasonUiModule: Module = module {
    scope<SeasonFragment> {
        // The one instance is bound under the schedule, season and standings state types, so every
        // lookup of any of them inside one fragment scope returns the same object.
        scoped { SeasonFilterState() } binds arrayOf(
            ScheduleFilterState::class,
            SeasonFilterState::class,
            StandingsFilterState::class
        )
    }
}
