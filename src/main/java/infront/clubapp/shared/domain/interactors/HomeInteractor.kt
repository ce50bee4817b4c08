/*
 * Assembles a team's home screen as a single flow of HomeEntity values. A structure flow lists the
 * sections, and for each structure emission every section item is dispatched by its type to its
 * own interactor, which gives one flow per section. Those flows are combined in structure order,
 * so the home entity is rebuilt whenever any section updates. Configuration and the clock are read
 * again on every access through the private getters rather than cached.
 */
package infront.clubapp.shared.domain.interactors

import infront.clubapp.shared.domain.interactors.extensions.homeFlow
import infront.clubapp.shared.domain.interactors.lifecycle.LifecycleInfo
import infront.clubapp.shared.domain.models.config.CompetitionEntity
import infront.clubapp.shared.domain.models.home.ExclusiveContentInfo
import infront.clubapp.shared.domain.models.home.GalleryInfo
import infront.clubapp.shared.domain.models.home.HomeBanner
import infront.clubapp.shared.domain.models.home.HomeBannerEntity
import infront.clubapp.shared.domain.models.home.HomeBigbox
import infront.clubapp.shared.domain.models.home.HomeBigboxEntity
import infront.clubapp.shared.domain.models.home.HomeEntity
import infront.clubapp.shared.domain.models.home.HomeHeaderInfo
import infront.clubapp.shared.domain.models.home.NewsInfo
import infront.clubapp.shared.domain.models.home.ResultsInfo
import infront.clubapp.shared.domain.models.home.StandingsInfo
import infront.clubapp.shared.domain.models.home.VideosInfo
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import infront.clubapp.shared.domain.utils.ExactTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat

class HomeInteractor(
    private val structureInteractor: HomeStructureInteractor,
    private val headerInteractor: HomeHeaderInteractor,
    private val resultsInteractor: HomeResultsInteractor,
    private val kenticoContentInteractor: HomeKenticoContentInteractor,
    private val newsInteractor: HomeNewsInteractor,
    private val videosInteractor: HomeVideosInteractor,
    private val standingsInteractor: HomeStandingsInteractor,
    private val configRepository: ConfigRepository,
    private val exactTime: ExactTime
) {

    /**
     * Searches the config's men competitions by SERIE_A_COMPETITION_ID on every read. first throws
     * NoSuchElementException when no entry has that id, which would surface while the standings
     * section is being built.
     */
    private val competition: CompetitionEntity
        get() = configRepository.getConfig().menCompetitions.first {
            it.id == SERIE_A_COMPETITION_ID
        }

    private val videoPlaylistId: String
        get() = configRepository.getConfig().videoPlaylistId

    /**
     * Each read asks ExactTime again, so the structure, header and results calls can each receive
     * a slightly different timestamp.
     */
    private val currentTimeInMillis: Long
        get() = exactTime.getTimeInMillis()

    /**
     * flatMapConcat handles structure emissions one at a time: the combined flow for one structure
     * must complete before a later structure is processed. The lifecycle reaches only the results
     * and standings sections.
     */
    fun getHomeContent(teamId: String, lifecycle: LifecycleInfo = LifecycleInfo()): Flow<HomeEntity> =
        structureInteractor.getStructure(teamId, currentTimeInMillis).flatMapConcat { structure ->
            val homeItems = structure.homeItems.map { item ->
                when (item) {
                    is HomeHeaderInfo -> headerInteractor.getHeader(
                        currentTimeInMillis,
                        item,
                        structure.useRemoteStructure
                    )
                    is ExclusiveContentInfo -> kenticoContentInteractor.getExclusiveContent(item)
                    is GalleryInfo -> kenticoContentInteractor.getGallery(item)
                    is VideosInfo -> videosInteractor.getVideos(videoPlaylistId, item)
                    is NewsInfo -> newsInteractor.getNews(item)
                    is ResultsInfo -> resultsInteractor.getResults(
                        currentTimeInMillis,
                        teamId,
                        item,
                        lifecycle
                    )
                    is StandingsInfo -> standingsInteractor.getStandings(
                        teamId,
                        competition,
                        item,
                        lifecycle
                    )
                    is HomeBanner -> homeFlow(item) {
                        // Banner and bigbox sections call no other interactor; their entities are
                        // built from the item's own url and imageUrl.
                        HomeBannerEntity(url = item.url, imageUrl = item.imageUrl)
                    }
                    is HomeBigbox -> homeFlow(item) {
                        HomeBigboxEntity(url = item.url, imageUrl = item.imageUrl)
                    }
                }
            }
            // Emits a new home entity whenever any of the section flows emits
            combine(homeItems) { items -> HomeEntity(items.toList()) }
        }

    companion object {
        /**
         * Compared with CompetitionEntity.id in the competition getter.
         */
        private const val SERIE_A_COMPETITION_ID = "1r097lpxe0xn03ihb7wi98kao"
    }
}
