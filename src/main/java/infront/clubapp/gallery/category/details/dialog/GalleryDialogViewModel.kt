/*
 * Fetches a gallery photo into Glide's file cache on a background dispatcher, moves it into an
 * images folder under the app's private files directory and turns it into a content Uri. The
 * result is posted, paired with the photo, as a one-shot event for sharing. Each new request
 * cancels the previous job, and any failure posts the photo with a null Uri.
 */
package infront.clubapp.gallery.category.details.dialog

import android.app.Application
import android.net.Uri
import android.util.Log

import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.galvimex.arch.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseViewModel

import infront.clubapp.gallery.category.details.GalleryDetailsViewModel
import infront.clubapp.shared.domain.models.media.gallery.PhotoEntity

import java.io.File

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

class GalleryDialogViewModel(val galleryDetailsViewModel: GalleryDetailsViewModel) : BaseViewModel(), KoinComponent {

    companion object {
        private const val FILE_PROVIDER_AUTHORITY = ".share_photo"
    }

    val shareImageData = SingleLiveEvent<Pair<PhotoEntity?, Uri?>>()

    private val app by inject<Application>()

    fun shareImage(photoEntity: PhotoEntity?) {
        // Cancelling first means only the latest request can post a result.
        job?.cancel()
        job = viewModelScope.launch {
            // The separate SupervisorJob keeps a failure in this block from cancelling the
            // launched job, so the exception surfaces at await and reaches the catch below.
            val image = async(bgDispatcher + SupervisorJob()) {
                // submit().get() blocks until Glide has the file, which is why this runs on the
                // background dispatcher.
                val cachedFile = Glide
                    .with(app)
                    .asFile()
                    .load(photoEntity?.url)
                    .submit()
                    .get()

                val path = File(app.filesDir, "images")
                if (!path.exists()) {
                    path.mkdirs()
                }
                // Equal cache file names always map to the same target name, e.g. a name hashing
                // to 123 becomes 123.jpg.
                val fileName = "${cachedFile.name.hashCode()}.jpg"
                val newFile = File(path, fileName)
                cachedFile.renameTo(newFile)
                // getUriForFile throws if no provider is registered under this authority or the
                // folder is not shared by it, and that ends in the catch.
                FileProvider.getUriForFile(app, app.packageName + FILE_PROVIDER_AUTHORITY, newFile)
            }
            try {
                shareImageData.value = photoEntity to image.await()
            } catch (e: Exception) {
                Log.d("mylog", e.toString())
                shareImageData.value = photoEntity to null
            }
        }
    }

    override fun onCleared() {
        job?.cancel()
        super.onCleared()
    }
}
