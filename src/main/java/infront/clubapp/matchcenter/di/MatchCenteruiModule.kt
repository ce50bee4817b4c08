/*
 * Registers Koin definitions for the match center UI. One holder instance lives per
 * MatchCenterFragment scope and is served under three interfaces, so match center, lineups and
 * live text code resolve the same object. The mappers are factories, created anew on each request
 * with dependencies resolved from the container.
 */
package infront.clubapp.matchcenter.di

import infront.clubapp.lineups.LineupsHolder
import infront.clubapp.lineups.item.mappers.LineupsUiMapper
import infront.clubapp.livetext.LiveTextMatchHolder
import infront.clubapp.livetext.mappers.LiveTextEventUiMapper
import infront.clubapp.matchcenter.MatchCenterFragment
import infront.clubapp.matchcenter.MatchCenterMatchHolder
import infront.clubapp.matchcenter.MatchCenterMatchHolderImpl
import infront.clubapp.matchcenter.models.MatchDetailsUiMapper
import infront.clubapp.matchui.mappers.MatchGoalUiMapper
import infront.clubapp.matchui.mappers.PlayerLogoMapper

import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

val matchCenterUiModule = module {
	scope(named<MatchCenterFragment>()) {
		scoped {
			// Scoped, so this instance is shared by every request inside one fragment scope.
			MatchCenterMatchHolderImpl()
		} binds arrayOf(MatchCenterMatchHolder::class, LineupsHolder::class, LiveTextMatchHolder::class)
	}
	factory {
		MatchDetailsUiMapper(
				resourceProvider = get(),
				matchGoalUiMapper = MatchGoalUiMapper(resourceProvider = get()),
				roundMapper = get(),
				configProvider = get()
		)
	}
	factory {
		LineupsUiMapper(resourceProvider = get())
	}
	factory {
		PlayerLogoMapper()
	}
	factory {
		LiveTextEventUiMapper(resourceProvider = get(), configProvider = get())
	}
}
