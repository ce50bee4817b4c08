/*
 * Supplies the video detail state: a passed-in entity is published at once, otherwise the entity
 * is fetched by id from the repository in viewModelScope.
 */
package infront.clubapp.video.details

import androidx.lifecycle.viewModelScope
import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.shared.domain.repositories.video.VideoRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.inject

class VideoDetailsViewModel(
    private val video: VideoEntity?,
    private val videoId: String
) : BaseStateViewModel<VideoEntity>() {

    private val videoRepository: VideoRepository by inject()

    /**
     * Starts the first load as soon as the view model is constructed.
     */
    init {
        firstLoad()
    }

    /**
     * Returns the fetch Job, or null when the entity was supplied and nothing is asynchronous;
     * fetch failures go to the error state with force passed through.
     */
    override fun subscribeData(force: Boolean): Job? = if (video == null) {
        viewModelScope.launch {
            try {
                val video = videoRepository.getVideoById(videoId)
                baseDataState.handleContent(video)
            } catch (exception: Exception) {
                baseDataState.handleError(exception, force)
            }
        }
    } else {
        baseDataState.handleContent(video)
        null
    }
}
