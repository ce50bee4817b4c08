/*
 * Loads the configured video playlist page by page, turns the videos into list cells and opens a
 * video when one is clicked. StatePaginationHandler owns the paging state and calls loadVideo with
 * the cursor for the next page. Its data state is mapped to cells through videoCellsMapper, which
 * gets this view model as its click listener. Construction shows the loading scene and starts the
 * first load, and onCleared clears the handler.
 */
package infront.clubapp.video.list

import androidx.lifecycle.viewModelScope
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.pagination.PaginationHandler.PageInformation
import com.galvimex.coreui.pagination.StatePaginationHandler
import com.galvimex.coreui.utils.extensions.toCells
import com.galvimex.coreui.viewmodel.BaseDataState
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import infront.clubapp.mediaui.MediaClickListener
import infront.clubapp.mediaui.mappers.video.VideoListCellsMapper
import infront.clubapp.navigation.news.VideoNavigator
import infront.clubapp.shared.data.config.ConfigProvider
import infront.clubapp.shared.domain.models.media.MediaEntity
import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.shared.domain.repositories.video.VideoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class VideoListViewModel(private val videoNavigator: VideoNavigator) :
    BaseStateViewModel<List<Cell<*>>>(), MediaClickListener {

    private val configProvider by inject<ConfigProvider>()
    private val videoRepository by inject<VideoRepository>()
    private val videoCellsMapper by inject<VideoListCellsMapper> { parametersOf(this) }

    /**
     * The getter reads the config on every access, so each page request uses whatever playlist id
     * is current.
     */
    private val playlistId: String get() = configProvider.getConfig().videoPlaylistId

    private val paginationHandler = StatePaginationHandler(
        viewModelScope,
        Dispatchers.Main,
        "",
        this@VideoListViewModel::loadVideo,
    )

    /**
     * Cells are rebuilt from the handler's data through the mapper; loadNext is also handed to
     * toCells as a callback.
     */
    override val baseDataState: BaseDataState<List<Cell<*>>> = paginationHandler.dataState.toCells(
        { data -> videoCellsMapper.mapFrom(data) },
        { loadNext() }
    )

    /**
     * force is ignored here and in loadData; every call goes straight to the handler.
     */
    override fun reloadData(force: Boolean) {
        paginationHandler.reloadData()
    }

    override fun loadData(force: Boolean) {
        paginationHandler.loadNextPage()
    }

    fun loadNext() {
        loadData(false)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun subscribeData(force: Boolean): Job? = null

    /**
     * A nextPage of "abc" becomes the cursor "abc" and the page is not the last one, while a null
     * or empty nextPage marks the last page.
     */
    private suspend fun loadVideo(nextPage: String?): PageInformation<String, VideoEntity> {
        val entity = videoRepository.getVideos(playlistId, nextPage, PAGE_SIZE)
        val next = entity.nextPage ?: ""
        return PageInformation(
            next,
            entity.nextPage.isNullOrEmpty(),
            entity.items,
        )
    }

    override fun onMediaClick(entity: MediaEntity) {
        // Only VideoEntity opens anything; any other media type is ignored.
        when (entity) {
            is VideoEntity -> videoNavigator.openVideo(entity)
        }
    }

    /**
     * init follows the property initializers, so paginationHandler and baseDataState already exist
     * when the loading scene is shown and firstLoad runs.
     */
    init {
        baseDataState.showLoadingScene()
        firstLoad()
    }

    override fun onCleared() {
        super.onCleared()
        paginationHandler.clear()
    }

    companion object {
        /**
         * The number of videos requested from the repository for each page.
         */
        const val PAGE_SIZE = 5
    }
}
