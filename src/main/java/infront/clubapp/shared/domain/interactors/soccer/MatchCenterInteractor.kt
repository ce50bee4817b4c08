/*
 * Polls the soccer repository for one match's details on each autoRefreshFlow tick tied to the
 * given lifecycle, wrapping every load in a MatchCenterResponse so a failed load becomes an error
 * value rather than ending the stream.
 */
package infront.clubapp.shared.domain.interactors.soccer

import infront.clubapp.shared.domain.interactors.extensions.autoRefreshFlow
import infront.clubapp.shared.domain.interactors.lifecycle.LifecycleInfo
import infront.clubapp.shared.domain.repositories.soccer.SoccerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class MatchCenterInteractor(
    private val soccerRepository: SoccerRepository
) {

    companion object {
        /**
         * Interval passed to autoRefreshFlow: 30_000 ms is 30 seconds.
         */
        private const val AUTO_REFRESH_IN_MILLIS = 30_000L
    }

    fun loadMatch(
        matchId: String,
        lifecycleInfo: LifecycleInfo
    ): Flow<MatchCenterResponse> = autoRefreshFlow(
        intervalInMillis = AUTO_REFRESH_IN_MILLIS,
        lifecycle = lifecycleInfo,
        skipFirst = false
    ).transformLatest {
        // Each refresh tick reloads the match; failures are emitted as error responses
        flow {
            // Under transformLatest, a new tick cancels a load still in flight, so a stale result
            // never follows a newer one.
            val match = soccerRepository.getMatchDetails(matchId = matchId)
            emit(MatchCenterResponse.success(data = match))
        }
            .catch {
                emit(MatchCenterResponse.error(it))
            }
            .collect(collector = this)
    }
}
