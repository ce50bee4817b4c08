/*
 * Picks the ordered list of home-screen sections to show. The content repository's home structure
 * is fetched first; when its useRemoteStructure flag is set, that structure is passed through
 * unchanged. Otherwise the team's matches from two days before to two days after the given time
 * are fetched, and one match's date selects one of four fixed section lists. Both steps run in
 * cold flows, so no repository call happens until the returned flow is collected.
 */
package infront.clubapp.shared.domain.interactors

import com.galvimex.domainmodels.soccer.MatchStatusEntity
import infront.clubapp.shared.domain.models.home.ExclusiveContentInfo
import infront.clubapp.shared.domain.models.home.GalleryInfo
import infront.clubapp.shared.domain.models.home.HomeHeaderInfo
import infront.clubapp.shared.domain.models.home.HomeItemInfo
import infront.clubapp.shared.domain.models.home.HomeStructureEntity
import infront.clubapp.shared.domain.models.home.NewsInfo
import infront.clubapp.shared.domain.models.home.ResultsInfo
import infront.clubapp.shared.domain.models.home.StandingsInfo
import infront.clubapp.shared.domain.models.home.VideosInfo
import infront.clubapp.shared.domain.repositories.media.KenticoContentRepository
import infront.clubapp.shared.domain.repositories.soccer.SoccerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class HomeStructureInteractor(
    private val soccerRepository: SoccerRepository,
    private val kenticoContentRepository: KenticoContentRepository
) {

    /**
     * The content repository is called once per collection, and flatMapLatest switches to the
     * match-based flow only when the flag is off.
     */
    fun getStructure(teamId: String, currentTimeInMillis: Long): Flow<HomeStructureEntity> =
        flow {
            emit(kenticoContentRepository.getHomeStructure())
        }.flatMapLatest { structure ->
            if (structure.useRemoteStructure) {
                flow {
                    emit(structure)
                }
            } else {
                getInternalHomeStructure(teamId, currentTimeInMillis)
            }
        }

    internal fun getInternalHomeStructure(teamId: String, currentTimeInMillis: Long): Flow<HomeStructureEntity> =
        flow {
            val oneDayBefore = currentTimeInMillis - MATCH_DAY_INTERVAL
            val twoDaysBefore = currentTimeInMillis - NO_MATCH_DAY_INTERVAL
            val twoDaysAfter = currentTimeInMillis + NO_MATCH_DAY_INTERVAL
            val oneDayAfter = currentTimeInMillis + MATCH_DAY_INTERVAL
            val matches = soccerRepository.getMatches(null, teamId, twoDaysBefore, twoDaysAfter)
            // find keeps repository order, so the first match that is neither postponed nor
            // abandoned decides the layout, even if a later one is closer to the given time.
            val upcomingMatch = matches.find {
                it.matchStatus != MatchStatusEntity.POSTPONED && it.matchStatus != MatchStatusEntity.ABANDONED
            }
            val structure = if (upcomingMatch == null) {
                NO_MATCH_DAY_STRUCTURE
            } else {
                val gameDate = upcomingMatch.dateInMillis
                // The windows are half-open around now: [-2d,-1d) gives the pre-match list,
                // [-1d,+1d) the match-day list and [+1d,+2d) the post-match list. For example, a
                // game 36 hours before now falls in the first window, and a game exactly at
                // twoDaysAfter falls through to the no-match list.
                if (twoDaysBefore <= gameDate && oneDayBefore > gameDate) {
                    PRE_MATCH_STRUCTURE
                } else if (oneDayBefore <= gameDate && oneDayAfter > gameDate) {
                    MATCH_DAY_STRUCTURE
                } else if (oneDayAfter <= gameDate && twoDaysAfter > gameDate) {
                    POST_MATCH_STRUCTURE
                } else {
                    NO_MATCH_DAY_STRUCTURE
                }
            }
            // The second constructor argument is always false for locally built structures.
            emit(HomeStructureEntity(structure, false))
        }

    companion object {
        /**
         * 172,800,000 and 86,400,000 ms fit in Int, and they widen to Long when combined with
         * currentTimeInMillis.
         */
        private const val NO_MATCH_DAY_INTERVAL = 2 * 24 * 60 * 60 * 1000 // 2 days
        private const val MATCH_DAY_INTERVAL = 24 * 60 * 60 * 1000 // 1 day

        private val NO_MATCH_DAY_STRUCTURE = listOf(
            HomeHeaderInfo(),
            NewsInfo(),
            ExclusiveContentInfo(),
            ResultsInfo,
            StandingsInfo,
            VideosInfo(),
            GalleryInfo()
        )

        private val PRE_MATCH_STRUCTURE = listOf(
            HomeHeaderInfo(),
            ResultsInfo,
            StandingsInfo,
            NewsInfo(),
            ExclusiveContentInfo(),
            VideosInfo(),
            GalleryInfo()
        )

        /**
         * Only the match-day list omits HomeHeaderInfo; the pre-match and post-match lists have
         * identical order.
         */
        private val MATCH_DAY_STRUCTURE = listOf(
            ResultsInfo,
            StandingsInfo,
            NewsInfo(),
            ExclusiveContentInfo(),
            VideosInfo(),
            GalleryInfo()
        )

        private val POST_MATCH_STRUCTURE = listOf(
            HomeHeaderInfo(),
            ResultsInfo,
            StandingsInfo,
            NewsInfo(),
            ExclusiveContentInfo(),
            VideosInfo(),
            GalleryInfo()
        )
    }
}
