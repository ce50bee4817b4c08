/*
 * Wraps a match for schedule use, forwarding its fields and deriving status flags from
 * matchStatus. These flags decide whether a match center exists and which tab it opens on; every
 * value is recomputed from the wrapped match on each read.
 */
package infront.clubapp.shared.domain.models.soccer

import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.SoccerMatchInfoEntity
import com.galvimex.domainmodels.soccer.SoccerMatchTimeEntity
import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchLiveDataEntity

import java.io.Serializable

data class ScheduleMatchEntity(val match: SoccerMatchEntity) : Serializable {

    /**
     * Groups as (pre-match with a lineup) or live or finished, so a pre-match game without lineup
     * data gets false.
     */
    val hasMatchCenter: Boolean
        get() = isPreMatch && match.liveData?.lineup != null || isLive || isFinished

    val matchId: String
        get() = match.matchId

    val homeTeam: SoccerTeamEntity
        get() = match.homeTeam

    val awayTeam: SoccerTeamEntity
        get() = match.awayTeam

    val dateInMillis: Long
        get() = match.dateInMillis

    val isTba: Boolean
        get() = match.isTba

    val matchStatus: MatchStatusEntity
        get() = match.matchStatus

    val matchInfo: SoccerMatchInfoEntity
        get() = match.matchInfo

    val matchTime: SoccerMatchTimeEntity
        get() = match.matchTime

    val liveData: SoccerMatchLiveDataEntity?
        get() = match.liveData

    val isLive: Boolean
        get() = match.matchStatus == MatchStatusEntity.LIVE

    /**
     * AWARDED counts as finished, so such matches also open the match center on comments.
     */
    val isFinished: Boolean
        get() = match.matchStatus == MatchStatusEntity.FINISHED || match.matchStatus == MatchStatusEntity.AWARDED

    val isPreMatch: Boolean
        get() = match.matchStatus == MatchStatusEntity.PRE_MATCH

    val matchCenterInitialTab: MatchCenterInitialTab?
        get() = when {
            isLive || isFinished -> MatchCenterInitialTab.COMMENTS
            // Reached only by pre-match games with lineup data; every other case yields null,
            // meaning no match center.
            isPreMatch && hasMatchCenter -> MatchCenterInitialTab.LINEUPS
            else -> null
        }
}
