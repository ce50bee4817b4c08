package infront.clubapp.shared.domain.interactors.soccer

import com.galvimex.domainmodels.soccer.MatchStatusEntity
import infront.clubapp.shared.domain.models.soccer.ScheduleMatchEntity

data class ScheduleEntity(
    val matches: List<ScheduleMatchEntity>
) {
    // Last finished or live match, otherwise the first upcoming one, otherwise the first match
    fun findActiveMatch(matches: List<ScheduleMatchEntity>) =
        matches.lastOrNull {
            it.matchStatus == MatchStatusEntity.FINISHED ||
                    it.matchStatus == MatchStatusEntity.LIVE
        } ?: matches.firstOrNull {
            it.matchStatus == MatchStatusEntity.PRE_MATCH
        } ?: matches.firstOrNull()
}
