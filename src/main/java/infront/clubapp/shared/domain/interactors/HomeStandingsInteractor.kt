/*
 * Builds the home-screen standings card as a flow of container states. Each emission of
 * autoRefreshFlow (called with a 30,000 ms interval and the given lifecycle info) starts a new
 * load, and transformLatest cancels any load still running. A load fetches the season's standings,
 * finds the group holding the team and emits six rows around it. Each load emits LOADING first,
 * then CONTENT, or ERROR if anything throws.
 */
package infront.clubapp.shared.domain.interactors

import infront.clubapp.shared.domain.interactors.extensions.autoRefreshFlow
import infront.clubapp.shared.domain.interactors.lifecycle.LifecycleInfo
import infront.clubapp.shared.domain.models.config.CompetitionEntity
import infront.clubapp.shared.domain.models.home.HomeItemContainerEntity
import infront.clubapp.shared.domain.models.home.HomeItemState
import infront.clubapp.shared.domain.models.home.HomeStandingsEntity
import infront.clubapp.shared.domain.models.home.StandingsInfo
import infront.clubapp.shared.domain.repositories.soccer.SoccerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class HomeStandingsInteractor(private val soccerRepository: SoccerRepository) {
    fun getStandings(
        teamId: String,
        competition: CompetitionEntity,
        info: StandingsInfo,
        lifecycleInfo: LifecycleInfo
    ): Flow<HomeItemContainerEntity<HomeStandingsEntity>> {
        val seasonId = competition.seasonId

        return autoRefreshFlow(AUTOREFRESH_IN_MILLIS, lifecycleInfo, false).transformLatest {
            emitAll(flow {
                val standings = soccerRepository.getStandings(seasonId)
                val totalTable = standings.total

                // If no group lists the team, the !! throws, and the catch below turns that into
                // an ERROR item.
                val teamTable = totalTable.groups.firstOrNull { tableGroup ->
                    tableGroup.standings.any { it.team.teamId == teamId }
                }!!

                val index = teamTable.standings.indexOfFirst { it.team.teamId == teamId }
                // Six rows around the team (two above, three below), clamped to the table edges
                val standingsSublist = when {
                    // Near the top, the first six rows are shown: index 1 gives rows 0 to 5.
                    index < 2 -> teamTable.standings.take(6)
                    // In a 20-row group, index 17 exceeds 16, so the last six rows (14 to 19) are
                    // shown; index 10 falls through to subList(8, 14).
                    index > teamTable.standings.size - 4 -> teamTable.standings.takeLast(6)
                    else -> teamTable.standings.subList(index - 2, index + 4)
                }
                val standingsEntity = HomeStandingsEntity(standingsSublist, competition, teamTable.name)

                emit(HomeItemContainerEntity(info.id, info.type, info.name, standingsEntity, HomeItemState.CONTENT))

            }
                    .onStart {
                        emit(HomeItemContainerEntity(info.id, info.type, info.name, state = HomeItemState.LOADING))
                    }
                    .catch {
                        emit(
                            HomeItemContainerEntity(
                                id = info.id,
                                type = info.type,
                                name = info.name,
                                state = HomeItemState.ERROR,
                                error = it
                            )
                        )
                    })
        }
    }

    companion object {
        /**
         * Interval in milliseconds passed to autoRefreshFlow.
         */
        private const val AUTOREFRESH_IN_MILLIS = 30_000L
    }
}
