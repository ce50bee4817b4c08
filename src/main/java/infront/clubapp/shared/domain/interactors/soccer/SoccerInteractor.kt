/*
 * Builds a team's schedule as a flow. The season matches are fetched once, then combined with a
 * regularly refreshed list of matches near the current time. Each scheduled match is swapped for a
 * refreshed one with the same matchId. The refreshed list starts empty, and its fetch errors are
 * swallowed.
 */
package infront.clubapp.shared.domain.interactors.soccer

import infront.clubapp.shared.domain.interactors.extensions.autoRefreshFlow
import infront.clubapp.shared.domain.interactors.lifecycle.LifecycleInfo
import infront.clubapp.shared.domain.models.soccer.ScheduleMatchEntity
import infront.clubapp.shared.domain.repositories.soccer.SoccerRepository
import infront.clubapp.shared.domain.utils.ExactTime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class SoccerInteractor(
    private val soccerRepository: SoccerRepository,
    private val exactTime: ExactTime
) {

    fun getSchedule(
        seasonIds: List<String>,
        teamId: String,
        lifecycle: LifecycleInfo
    ): Flow<ScheduleEntity> {
        // Runs once per collection; combine reuses this value on every live update. Errors here
        // are not caught and end the returned flow.
        val matchesFlow = flow {
            emit(
                ScheduleEntity(
                    soccerRepository
                        .getMatches(seasonIds = seasonIds, teamId = teamId)
                        .map { match -> ScheduleMatchEntity(match = match) }
                )
            )
        }

        // Replace scheduled matches with their live versions where available
        return combine(matchesFlow, getLiveMatch(teamId, lifecycle)) { matches, liveMatches ->
            ScheduleEntity(matches = matches.matches.map { match -> liveMatches.firstOrNull { it.matchId == match.matchId } ?: match })
        }
    }


    private fun getLiveMatch(
        teamId: String,
        lifecycle: LifecycleInfo
    ): Flow<List<ScheduleMatchEntity>> {
        // flatMapConcat finishes each fetch before taking the next tick. A failed fetch emits
        // nothing for that tick, and the previous live list stays in use.
        return autoRefreshFlow(AUTO_REFRESH_INTERVAL_IN_MILLIS, lifecycle, false).flatMapConcat {
            flow {
                // The window is now ± 8 hours, e.g. noon gives 04:00 to 20:00. The clock is read
                // twice, so the two bounds can differ slightly.
                emit(
                    soccerRepository.getMatches(
                        seasonId = null,
                        teamId = teamId,
                        startDateInMillis = exactTime.getTimeInMillis() - LIVE_MATCH_RANGE_IN_MILLIS,
                        endDateInMillis = exactTime.getTimeInMillis() + LIVE_MATCH_RANGE_IN_MILLIS,
                        withLineup = true
                    ).map { match -> ScheduleMatchEntity(match = match) }
                )
            }.catch {
                //-- do nothing
            }
        }.onStart {
            // Lets combine emit the plain schedule before the first live fetch finishes.
            emit(emptyList())
        }
    }

    companion object {
        private const val AUTO_REFRESH_INTERVAL_IN_MILLIS = 30 * 1000L
        /**
         * 8 × 60 × 60 × 1000 = 28,800,000 ms.
         */
        private const val LIVE_MATCH_RANGE_IN_MILLIS = 8 * 60 * 60 * 1000L
    }
}
