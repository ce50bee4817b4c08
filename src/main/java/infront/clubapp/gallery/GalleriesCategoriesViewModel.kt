/*
 * Builds the gallery categories screen: for each gallery category in the config it fetches that
 * category's galleries, keeps those with photos, and wraps up to five of them plus a more button
 * into one category cell. Loading runs on the background dispatcher inside a replaceable job, and
 * the resulting cell list or the error goes into the base data state. Clicks on items and on the
 * more button are passed to the navigator.
 */
package infront.clubapp.gallery

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import infront.clubapp.gallery.cells.GalleryCell
import infront.clubapp.gallery.cells.GalleryItemCell
import infront.clubapp.gallery.models.GalleryUI
import infront.clubapp.mediaui.mappers.MediaMoreButtonMapper
import infront.clubapp.mediaui.mappers.gallery.GalleryUiMapper
import infront.clubapp.navigation.news.NewsContainerNavigator
import infront.clubapp.shared.data.config.ConfigProvider
import infront.clubapp.shared.domain.repositories.media.KenticoContentRepository
import infront.clubapp.shared.utils.extensions.toDefaultLocaleString
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.inject

class GalleriesCategoriesViewModel(private val galleryNavigator: NewsContainerNavigator) :
    BaseStateViewModel<List<Cell<*>>>() {

    private val repository: KenticoContentRepository by inject()
    private val configProvider: ConfigProvider by inject()
    private val rp: ResourceProvider by inject()
    private val mapper: GalleryUiMapper by inject()
    private val moreButtonMapper: MediaMoreButtonMapper by inject()

    init {
        baseDataState.showLoadingScene()
        firstLoad()
    }

    private val galleryListDecoration = SpaceItemDecoration<GalleryCell>(0, rp.dpToPx(20f).toInt())
    private val galleryListItemDecoration =
        SpaceItemDecoration<GalleryItemCell>(0, 0, rp.dpToPx(10f).toInt(), 0)

    /**
     * Loads every category in turn on the background dispatcher and publishes the whole list at
     * once; the returned job is also stored so a later call or clearing can cancel it.
     */
    override fun subscribeData(force: Boolean): Job? {
        // Cancels any load still running so only the newest request writes to the state.
        job?.cancel()
        job = viewModelScope.launch {
            // With a SupervisorJob as parent, a failure inside this block is not propagated to the
            // launching coroutine; it is rethrown by await below and handled there.
            val deferred = async(bgDispatcher + SupervisorJob()) {
                configProvider.getConfig().categories.gallery.mapNotNull { category ->
                    val categoryName = category.name.toDefaultLocaleString()
                    val galleries = repository.getGalleryByCategory(category.id)
                        .filter { gallery -> gallery.photos.isNullOrEmpty().not() }
                    // A category whose galleries all lack photos is dropped from the list
                    // entirely.
                    if (galleries.isEmpty()) return@mapNotNull null
                    // For example, 7 galleries give the first 5 item cells plus the more button (6
                    // cells); 3 galleries give 3 cells plus the button.
                    val cells = galleries
                        .map { item ->
                            GalleryItemCell(mapper.mapGallery(item),
                                galleryListItemDecoration,
                                onClickListener = { clickItem ->
                                    galleryNavigator.openGalleryDetailsFromCategory(clickItem.item.entity)
                                })
                        }
                        .let { galleryCells ->
                            if (galleryCells.size > GALLERIES_MAX_SIZE) galleryCells.take(GALLERIES_MAX_SIZE) else galleryCells
                        }
                        .plus(moreButtonMapper.map(categoryName) {
                            // The more button opens the full gallery list for this category.
                            galleryNavigator.openGalleryList(category.id, categoryName)
                        })
                    GalleryCell(GalleryUI(category.id, categoryName, cells), galleryListDecoration)
                }
            }
            try {
                baseDataState.handleContent(deferred.await())
            } catch (ex: Exception) {
                baseDataState.handleError(ex, false)
                Log.d("GalleryViewModel", ex.toString())
            }
        }
        return job
    }

    override fun onCleared() {
        job?.cancel()
        super.onCleared()
    }

    companion object {
        /**
         * Largest number of gallery item cells shown per category before the more button.
         */
        const val GALLERIES_MAX_SIZE = 5
    }
}
