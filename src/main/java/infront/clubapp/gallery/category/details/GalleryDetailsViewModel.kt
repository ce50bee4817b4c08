/*
 * Loads one gallery, from the entity passed in or fetched by id, and turns its photos into grid
 * cells for the screen state. subscribeData publishes the mapped UI model to galleryData and the
 * cells to baseDataState, or an error on any exception. Every cell shares one click listener that
 * emits the gallery's whole image list with the tapped photo.
 */
package infront.clubapp.gallery.category.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galvimex.arch.SingleLiveEvent
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel

import infront.clubapp.gallery.category.details.cells.GalleryDetailsCell
import infront.clubapp.gallery.category.details.views.GalleryDetailsView
import infront.clubapp.mediaui.mappers.gallery.GalleryUiMapper
import infront.clubapp.mediaui.models.GalleryListUI
import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity
import infront.clubapp.shared.domain.models.media.gallery.PhotoEntity
import infront.clubapp.shared.domain.repositories.media.KenticoContentRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.inject

class GalleryDetailsViewModel(
    private var gallery: GalleryEntity?,
    private val galleryId: String
) : BaseStateViewModel<List<Cell<*>>>() {

    val categoryTitle = MutableLiveData<String>()

    private val galleryRepository: KenticoContentRepository by inject()
    private val mapper: GalleryUiMapper by inject()

    val galleryData = MutableLiveData<GalleryListUI>()

    /**
     * The list comes from galleryData, so a click before the first load has set it yields an empty
     * list.
     */
    val galleryClickData = SingleLiveEvent<Pair<List<PhotoEntity>, PhotoEntity?>>()

    private val photoClickListener = object : GalleryDetailsView.OnPhotoClickListener {
        override fun onClick(photo: PhotoEntity?) {
            galleryClickData.value = galleryData.value?.images.orEmpty() to photo
        }
    }

    init {
        baseDataState.showLoadingScene()
        firstLoad()
    }

    override fun subscribeData(force: Boolean): Job? {
        // Cancelling the previous job stops two loads from both writing the state.
        job?.cancel()
        job = viewModelScope.launch {
            try {
                // A fetched entity is kept in gallery, so later loads skip the repository.
                gallery = gallery ?: galleryRepository.getGalleryById(galleryId)
                // A gallery still null here makes !! throw, and the catch turns it into an error
                // state.
                val entity = gallery!!
                // Set before the cells are shown, so any click already finds the image list.
                galleryData.value = mapper.mapGallery(entity)
                baseDataState.handleContent(mapGallery(entity))
            } catch (e: Exception) {
                baseDataState.handleError(e, false)
            }
        }
        return job
    }

    // Splits the photos into cells of up to nine, sizing the last cells by how many photos remain.
    private fun mapGallery(gallery: GalleryEntity): List<Cell<out Any>> {
        val photos = gallery.photos.orEmpty()
        val list = mutableListOf<Cell<out Any>>()
        var i = 0
        while (i < photos.size) {
            // The remaining count picks the chunk: nine or more take nine, eight to six take six,
            // and five gives four then one. Two gives two single cells, and four, three or one
            // take the rest. For 17 photos this gives 9, then 6 of the 8 left, then 1 and 1, so
            // cells of 9, 6, 1, 1. No photos give no cells.
            when (photos.size - i) {
                1 -> {
                    list.add(GalleryDetailsCell(photos.subList(i, i + 1), photoClickListener))
                    i += 1
                }
                5 -> {
                    list.add(GalleryDetailsCell(photos.subList(i, i + 4), photoClickListener))
                    i += 4
                    list.add(GalleryDetailsCell(photos.subList(i, i + 1), photoClickListener))
                    i += 1
                }
                in 6..8 -> {
                    list.add(GalleryDetailsCell(photos.subList(i, i + 6), photoClickListener))
                    i += 6
                }
                2 -> {
                    list.add(GalleryDetailsCell(photos.subList(i, i + 1), photoClickListener))
                    i += 1
                    list.add(GalleryDetailsCell(photos.subList(i, i + 1), photoClickListener))
                    i += 1
                }
                3 -> {
                    list.add(GalleryDetailsCell(photos.subList(i, i + 3), photoClickListener))
                    i += 3
                }
                4 -> {
                    list.add(GalleryDetailsCell(photos.subList(i, i + 4), photoClickListener))
                    i += 4
                }
                else -> {
                    list.add(GalleryDetailsCell(photos.subList(i, i + 9), photoClickListener))
                    i += 9
                }
            }
        }
        return list
    }
}
