/*
 * Registers Koin factories for the match UI mappers, which are not created at start.
 */
package infront.clubapp.matchui.di

import infront.clubapp.matchui.mappers.MatchRoundMapper
import infront.clubapp.matchui.mappers.MatchUiMapper

import org.koin.dsl.module

val matchUiModule = module(createdAtStart = false) {
    // Each request builds a new mapper, and each get() resolves one constructor argument by type.
    factory {
        MatchUiMapper(
            get(),
            get(),
            get()
        )
    }

    factory {
        MatchRoundMapper(
            get()
        )
    }
}
