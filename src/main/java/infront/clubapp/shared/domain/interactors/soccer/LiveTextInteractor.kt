/*
 * Streams live commentary events for one match. Each emission of autoRefreshFlow, built with the
 * interval and the given lifecycle info, becomes a fresh repository fetch.
 */
package infront.clubapp.shared.domain.interactors.soccer

import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentEntity
import infront.clubapp.shared.domain.interactors.extensions.autoRefreshFlow
import infront.clubapp.shared.domain.interactors.lifecycle.LifecycleInfo
import infront.clubapp.shared.domain.repositories.soccer.SoccerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LiveTextInteractor(
    internal val soccerRepository: SoccerRepository
) {
    fun getLiveText(
        matchId: String,
        lifecycleInfo: LifecycleInfo
    ): Flow<List<SoccerEventCommentEntity>> =
        autoRefreshFlow(
            AUTO_REFRESH_INTERVAL,
            lifecycleInfo,
            false
        ).map {
            // The emitted value is ignored, so every tick makes a new getMatchEvents call. An
            // exception from that call ends the flow for its collector.
            soccerRepository.getMatchEvents(matchId)
        }

    companion object {
        private const val AUTO_REFRESH_INTERVAL = 30000L
    }
}
