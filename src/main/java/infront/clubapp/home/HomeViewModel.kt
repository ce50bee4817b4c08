/*
 * Drives the club home screen by subscribing to a home-content flow for the configured team and
 * turning each emission into a list of cells. Every emission is merged with the items kept from
 * the previous one, each merged item is mapped by its HomeItemType into a cell, and the result
 * goes to the base data state as a no-data or content scene. Resume and pause events are forwarded
 * into a LifecycleInfo that the interactor receives with the request. Clicks on media, matches,
 * section headers, banners and standings become HomeNavigator or WebUtils calls.
 */
package infront.clubapp.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseDataState
import com.galvimex.coreui.viewmodel.BaseStateViewModel

import infront.clubapp.home.R
import infront.clubapp.home.cells.HomeBannerCell
import infront.clubapp.home.cells.HomeBannerUi
import infront.clubapp.home.cells.HomeBigboxCell
import infront.clubapp.home.cells.HomeStandingsCell
import infront.clubapp.home.mappers.HomeGalleryCellMapper
import infront.clubapp.home.mappers.HomeHeaderCellsMapper
import infront.clubapp.home.mappers.HomeMatchesCellMapper
import infront.clubapp.home.mappers.HomeNewsCellMapper
import infront.clubapp.home.mappers.HomeStandingsUiMapper
import infront.clubapp.home.mappers.HomeVideoCellMapper
import infront.clubapp.home.models.HomeStandingsUI
import infront.clubapp.home.models.toCell
import infront.clubapp.matchui.mappers.StandingsUiMapper
import infront.clubapp.matchui.models.MatchUI
import infront.clubapp.matchui.utils.MatchClickListener
import infront.clubapp.mediaui.MediaClickListener
import infront.clubapp.navigation.home.HomeNavigator
import infront.clubapp.shared.data.config.ConfigProvider
import infront.clubapp.shared.domain.interactors.HomeInteractor
import infront.clubapp.shared.domain.interactors.lifecycle.LifecycleInfo
import infront.clubapp.shared.domain.models.home.HomeBannerEntity
import infront.clubapp.shared.domain.models.home.HomeBigboxEntity
import infront.clubapp.shared.domain.models.home.HomeExclusiveContentEntity
import infront.clubapp.shared.domain.models.home.HomeGalleryEntity
import infront.clubapp.shared.domain.models.home.HomeItemContainerEntity
import infront.clubapp.shared.domain.models.home.HomeItemType
import infront.clubapp.shared.domain.models.home.HomeLatestNewsEntity
import infront.clubapp.shared.domain.models.home.HomeResultsEntity
import infront.clubapp.shared.domain.models.home.HomeStandingsEntity
import infront.clubapp.shared.domain.models.home.HomeVideosEntity
import infront.clubapp.shared.domain.models.home.MediaHeaderEntity
import infront.clubapp.shared.domain.models.media.MediaEntity
import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.shared.utils.WebUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.core.inject
import org.koin.core.parameter.parametersOf

/**
 * Acts as the media and match click listener for the cells it builds, and as a lifecycle observer
 * so the content flow can follow screen visibility.
 */
class HomeViewModel(private val navigator: HomeNavigator) :
    BaseStateViewModel<List<Cell<*>>>(), MediaClickListener, MatchClickListener,
    LifecycleObserver {

    private val configProvider: ConfigProvider by inject()
    private val homeInteractor: HomeInteractor by inject()
    private val standingsUiMapper = HomeStandingsUiMapper(StandingsUiMapper())
    /**
     * Shared with homeInteractor in subscribeData and updated only by onResume and onPause below.
     */
    private val lifecycle = LifecycleInfo()

    /**
     * Read from the config on every access, so the request and the standings mapping always use
     * the current teamId.
     */
    private val teamId: String
        get() = configProvider.getConfig().teamId

    override fun subscribeData(force: Boolean): Job {
        // flowOn moves only the upstream interactor work to bgDispatcher; the onEach block runs in
        // viewModelScope, which is the main thread, so setting hasHeader.value there is allowed.
        return homeInteractor.getHomeContent(teamId, lifecycle)
            .flowOn(bgDispatcher)
            .catch {
                baseDataState.handleError(it, false)
            }
            .onEach { homeEntity ->
                val layout = R.layout.home_header_loader_list_item
                // currentItems is null on the first emission and afterwards holds the list merged
                // on the previous emission.
                val newItems = homeEntity.mergeItems(currentItems)

                // The index is ignored; any item whose mapper returns null, such as a news, video
                // or gallery mapper yielding no cell, is dropped from the list.
                val cells = newItems.mapIndexedNotNull { _, it ->
                    when (it.type) {
                        // Header cells get the loader list item layout; the other typed sections
                        // use the default toCell layout.
                        HomeItemType.HEADER -> it.toCell(layout) {
                            homeHeaderCellMapper.mapFrom(it.id, it.data as MediaHeaderEntity)
                        }
                        HomeItemType.STANDINGS -> it.toCell {
                            mapStandingsCell(it.id, it.data as HomeStandingsEntity)
                        }
                        HomeItemType.RESULTS -> it.toCell {
                            mapMatches(it.id, it.data as HomeResultsEntity)
                        }
                        HomeItemType.EXCLUSIVE_CONTENT -> it.toCell {
                            mapNewsContent(
                                it.id,
                                rp.getString(R.string.home_exclusive_content),
                                (it.data as HomeExclusiveContentEntity).exclusiveContent,
                                true
                            )
                        }
                        HomeItemType.NEWS -> it.toCell {
                            mapNewsContent(
                                it.id,
                                rp.getString(R.string.home_latest_news),
                                (it.data as HomeLatestNewsEntity).news,
                                false
                            )
                        }
                        HomeItemType.VIDEO -> it.toCell {
                            mapVideo(
                                it.id,
                                rp.getString(R.string.home_latest_videos),
                                (it.data as HomeVideosEntity).video
                            )
                        }
                        HomeItemType.GALLERY -> it.toCell {
                            mapGalleries(
                                it.id,
                                rp.getString(R.string.home_latest_galleries),
                                (it.data as HomeGalleryEntity).gallery
                            )
                        }

                        // Banner data may be null: the image URL then becomes an empty string and
                        // a click does nothing, because the safe call skips openCustomTab.
                        HomeItemType.BANNER -> {
                            val banner = it.data as HomeBannerEntity?
                            HomeBannerCell(HomeBannerUi(it.id, banner?.imageUrl ?: "")) {
                                banner?.url?.let { url -> webUtils.openCustomTab(url) }
                            }
                        }
                        // Handled like BANNER, but wrapped in a HomeBigboxCell.
                        HomeItemType.BIG_BOX -> {
                            val box = it.data as HomeBigboxEntity?
                            HomeBigboxCell(HomeBannerUi(it.id, box?.imageUrl ?: "")) {
                                box?.url?.let { url -> webUtils.openCustomTab(url) }
                            }
                        }
                    }
                }

                // Stored only after the cells are built, so the next emission merges against this
                // list.
                currentItems = newItems
                val hasHeaderNow = newItems.firstOrNull()?.type == HomeItemType.HEADER
                // Assigned only on change, so observers are not notified again when the header
                // state stays the same.
                if (hasHeader.value != hasHeaderNow) {
                    hasHeader.value = hasHeaderNow
                }
                // The loading flag comes from the whole entity, so partial content can be shown
                // while other sections are still loading.
                baseDataState.handleHomeContent(homeEntity.isContentLoading(), cells)
            }.launchIn(viewModelScope)
    }

    /**
     * An empty list shows the no-data scene whatever isLoading is. Otherwise the second argument
     * is !isLoading, so 3 cells with content still loading call showContentScene(cells, false).
     */
    private fun BaseDataState<List<Cell<*>>>.handleHomeContent(
        isLoading: Boolean,
        data: List<Cell<*>>
    ) {
        if (data.isEmpty())
            showNoDataScene()
        else showContentScene(data, !isLoading)
    }

    /**
     * The section click opens the news list titled with the section name and carrying the
     * exclusive flag, so the exclusive and latest sections share this path.
     */
    internal fun mapNewsContent(
        id: String,
        name: String,
        news: List<NewsEntity>,
        isExclusive: Boolean
    ): Cell<*>? {
        return newsCellMapper.mapFrom(id, name, news) {
            navigator.openNewsList(null, name, isExclusive)
        }
    }

    /**
     * The ranking title is formatted with the competition name, the table is built for the current
     * teamId, and the cells are spaced 14dp apart in both directions. Tapping the cell opens the
     * full standings.
     */
    internal fun mapStandingsCell(id: String, item: HomeStandingsEntity): HomeStandingsCell {
        return HomeStandingsCell(
            HomeStandingsUI(
                id,
                standingsUiMapper.mapGroup(
                    rp.getString(R.string.home_ranking_total_android, item.competition.name),
                    rp.getString(R.string.home_ranking), teamId, item.standings
                )
            ),
            SpaceItemDecoration(rp.dpToPx(14f).toInt(), rp.dpToPx(14f).toInt())
        ) {
            navigator.openStandings()
        }
    }

    /**
     * The returned cell may be null; the header click opens the video list titled with the section
     * name.
     */
    internal fun mapVideo(
        id: String,
        name: String,
        items: List<VideoEntity>
    ): Cell<*>? = videoCellMapper.mapFrom(id, name, items) {
        navigator.openVideoList(null, name)
    }

    /**
     * The returned cell may be null; the header click opens the gallery list titled with the
     * section name.
     */
    internal fun mapGalleries(
        id: String,
        name: String,
        items: List<GalleryEntity>
    ): Cell<*>? = galleryCellMapper.mapFrom(id, name, items) {
        navigator.openGalleryList(null, name)
    }

    internal fun mapMatches(
        id: String,
        item: HomeResultsEntity
    ): Cell<*> = matchCellMapper.mapFrom(id, item)

    /**
     * Other MediaEntity subtypes match no branch, so a click on them does nothing.
     */
    override fun onMediaClick(entity: MediaEntity) {
        when (entity) {
            is NewsEntity -> navigator.openNewsDetails(entity)
            is VideoEntity -> navigator.openVideoDetails(entity)
            is GalleryEntity -> navigator.openGallery(entity)
        }
    }

    override fun onMatchClicked(match: MatchUI) {
        // Matches without a match center ignore the click; the others open it on their configured
        // initial tab.
        if (match.hasMatchCenter)
            navigator.openMatchCenter(match.matchId, match.matchCenterInitialTab)
    }

    /**
     * Needs this view model to be registered as an observer of the screen lifecycle; otherwise
     * LifecycleInfo never leaves its initial state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        lifecycle.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        lifecycle.onPause()
    }

    // region Inject

    private val newsCellMapper: HomeNewsCellMapper by inject { parametersOf(this) }
    /**
     * These mappers are resolved lazily on first use, and each receives this view model as an
     * injection parameter.
     */
    private val videoCellMapper: HomeVideoCellMapper by inject { parametersOf(this) }
    private val galleryCellMapper: HomeGalleryCellMapper by inject { parametersOf(this) }
    internal val homeHeaderCellMapper: HomeHeaderCellsMapper by inject { parametersOf(this) }
    private val matchCellMapper: HomeMatchesCellMapper by inject { parametersOf(this) }
    internal val rp: ResourceProvider by inject()
    internal val webUtils: WebUtils by inject()

    // endregion

    // region Properties
    internal var currentItems: List<HomeItemContainerEntity<*>>? = null
    /**
     * Tells the view whether the first merged item is a header; it stays unset until the first
     * emission.
     */
    val hasHeader = MutableLiveData<Boolean>()
    // endregion

    init {
        // Runs after every property above has been initialized, so the loading scene and firstLoad
        // see the injected delegates, currentItems and hasHeader already set up.
        baseDataState.showLoadingScene()
        firstLoad()
    }
}
