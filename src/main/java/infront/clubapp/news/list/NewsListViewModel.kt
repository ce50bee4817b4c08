/*
 * Loads news in pages and exposes them as list cells, taking items from the exclusive content
 * repository or the news repository depending on isExclusive. StatePaginationHandler starts at
 * page 0 and calls loadNews for each page. Its data state is mapped to vertical news cells, and
 * the second callback requests the next page. Construction shows the loading scene before the
 * first load. Clicks on news items open their details.
 */
package infront.clubapp.news.list

import androidx.lifecycle.viewModelScope
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.pagination.PaginationHandler
import com.galvimex.coreui.pagination.StatePaginationHandler
import com.galvimex.coreui.utils.extensions.toCells
import com.galvimex.coreui.viewmodel.BaseDataState
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import infront.clubapp.mediaui.MediaClickListener
import infront.clubapp.mediaui.mappers.news.NewsCellsMapper
import infront.clubapp.navigation.news.NewsNavigator
import infront.clubapp.shared.domain.models.media.MediaEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.domain.repositories.media.KenticoContentRepository
import infront.clubapp.shared.domain.repositories.news.NewsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class NewsListViewModel(
    private val newsNavigator: NewsNavigator,
    private val categoryId: String?,
    private val isExclusive: Boolean
) : BaseStateViewModel<List<Cell<*>>>(), MediaClickListener {

    companion object {
        /**
         * Number of items requested from either repository per call.
         */
        const val PAGE_SIZE = 5
    }

    private val exclusiveContentRepository: KenticoContentRepository by inject()
    private val newsRepository: NewsRepository by inject()

    /**
     * Passes this view model as an injection parameter to the mapper.
     */
    private val newsCellsMapper: NewsCellsMapper by inject { parametersOf(this) }

    /**
     * Fetches pages through loadNews on Dispatchers.Main, starting from page key 0.
     */
    private val paginationHandler = StatePaginationHandler(
        viewModelScope,
        Dispatchers.Main,
        0,
        this::loadNews
    )

    override val baseDataState: BaseDataState<List<Cell<*>>> =
        paginationHandler.dataState.toCells(
            { newsCellsMapper.mapVerticalCells(it) },
            { loadNext() }
        )

    init {
        baseDataState.showLoadingScene()
        firstLoad()
    }

    /**
     * The force flag is ignored, so every reload goes through the handler's reloadData.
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

    override fun subscribeData(force: Boolean): Job? = null

    private suspend fun loadNews(nextPage: Int): PaginationHandler.PageInformation<Int, NewsEntity> {
        // On the exclusive path, the start page maps to offset 0 and later pages use the loaded
        // item count. For example, after two pages of 5 items the offset is 10.
        val list = if (!isExclusive) {
            newsRepository.getNewsByCategory(categoryId, nextPage, PAGE_SIZE)
        } else {
            // exclusive content is requested by item offset instead of page number
            exclusiveContentRepository.getNewsByCategory(
                categoryId,
                if (nextPage == paginationHandler.startPage) 0 else paginationHandler.getItemsSize(),
                PAGE_SIZE
            )
        }
        // The next key is nextPage + 1, and an empty result marks the last page.
        return PaginationHandler.PageInformation(
            nextPage + 1,
            list.isEmpty(),
            list
        )
    }

    override fun onMediaClick(entity: MediaEntity) {
        // Media that is not a NewsEntity is ignored.
        if (entity is NewsEntity) {
            newsNavigator.openNewsDetails(entity)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the pagination handler after the base class cleanup.
        paginationHandler.clear()
    }
}
