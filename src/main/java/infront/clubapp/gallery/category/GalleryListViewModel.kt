/*
 * Shows a paged list of galleries for one category as recycler cells, and opens a gallery's
 * details when it is clicked. StatePaginationHandler starts at page 0 and calls loadGalleries for
 * each page, fetching from the repository. Its data state is mapped into GalleryCategoryCell items
 * that form baseDataState. The handler's toCells callback asks for the next page.
 */
package infront.clubapp.gallery.category

import androidx.lifecycle.viewModelScope
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.pagination.PaginationHandler
import com.galvimex.coreui.pagination.StatePaginationHandler
import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.coreui.utils.extensions.toCells
import com.galvimex.coreui.viewmodel.BaseDataState
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import infront.clubapp.gallery.cells.GalleryCategoryCell
import infront.clubapp.gallery.cells.GalleryItemCell
import infront.clubapp.mediaui.MediaClickListener
import infront.clubapp.mediaui.mappers.gallery.GalleryUiMapper
import infront.clubapp.mediaui.models.GalleryListUI
import infront.clubapp.navigation.news.GalleryNavigator
import infront.clubapp.shared.domain.models.media.MediaEntity
import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity
import infront.clubapp.shared.domain.repositories.media.KenticoContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.inject

class GalleryListViewModel(private val galleryNavigator: GalleryNavigator,
                           private val categoryId: String?,
                           private val categoryName: String?) : BaseStateViewModel<List<Cell<*>>>() {

    companion object {
        /**
         * Number of galleries requested from the repository per page.
         */
        const val PAGE_SIZE = 5
    }

    private val rp: ResourceProvider by inject()
    private val repository: KenticoContentRepository by inject()
    private val mapper: GalleryUiMapper by inject()

    /**
     * Holds page state and item count for the screen and runs loadGalleries on the main
     * dispatcher, with 0 as the start page.
     */
    private val paginationHandler: StatePaginationHandler<Int, GalleryEntity> =
        StatePaginationHandler(viewModelScope, Dispatchers.Main, 0, ::loadGalleries)

    /**
     * 20dp is converted to pixels once and shared by every category cell built below.
     */
    private val galleryListDecoration = SpaceItemDecoration<GalleryItemCell>(rp.dpToPx(20f).toInt(), 0)
    private val onMediaClickListener = object : MediaClickListener {
        override fun onMediaClick(entity: MediaEntity) {
            // Only gallery entities navigate; any other media type is ignored.
            if (entity is GalleryEntity) {
                galleryNavigator.openGalleryDetails(entity)
            }
        }
    }

    /**
     * Each entity is mapped to UI and wrapped in a cell whose click passes the underlying entity
     * to onMediaClickListener.
     */
    override val baseDataState: BaseDataState<List<Cell<*>>> =
        paginationHandler.dataState.toCells({ entities: List<GalleryEntity> ->
            entities.map { GalleryCategoryCell(mapper.mapGallery(it), galleryListDecoration, { clickItem: ClickItem<GalleryListUI> -> onMediaClickListener.onMediaClick(clickItem.item.entity) }) }
        }) {
            loadNext()
        }

    init {
        // The loading scene is shown before the first request is started.
        baseDataState.showLoadingScene()
        firstLoad()
    }

    // The offset restarts at 0 for the start page, otherwise continues after the loaded items.
    private suspend fun loadGalleries(nextPage: Int): PaginationHandler.PageInformation<Int, GalleryEntity> {
        // For example, page 0 requests offset 0 and limit 5; once 5 items are loaded, page 1
        // requests offset 5 and limit 5.
        val items = repository.getGalleryByCategory(categoryId,if (nextPage == paginationHandler.startPage) 0 else paginationHandler.getItemsSize(),PAGE_SIZE)
        // The next page is nextPage + 1, and an empty result is passed as the flag.
        return PaginationHandler.PageInformation(nextPage + 1, items.isEmpty(), items)
    }

    override fun subscribeData(force: Boolean): Job? {
        // No subscription job is started, so data arrives only through the pagination handler.
        return null
    }

    override fun reloadData(force: Boolean) {
        paginationHandler.reloadData()
    }

    override fun loadData(force: Boolean) {
        paginationHandler.loadNextPage()
    }

    fun loadNext() {
        loadData(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the pagination handler along with the view model.
        paginationHandler.clear()
    }
}
