/*
 * Loads one news article for its details screen, maps it to UI state and builds a plain-text share
 * intent. A passed-in entity is used as is; otherwise subscribeData fetches it by id and exclusive
 * flag and keeps it for later loads and sharing. A missing article gives an error state for
 * exclusive news and otherwise opens the news screen, and thrown exceptions give an error state.
 */
package infront.clubapp.news.details

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.galvimex.arch.SingleLiveEvent
import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import infront.clubapp.navigation.news.NewsDetailsNavigator
import infront.clubapp.news.details.mappers.NewsDetailsMapper
import infront.clubapp.news.details.models.NewsDetailsUI
import infront.clubapp.shared.data.config.ConfigProvider
import infront.clubapp.shared.domain.interactors.news.GetNewsInteractor
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class NewsDetailsViewModel(
    private var newsEntity: NewsEntity?,
    private val newsId: String,
    private val isExclusive: Boolean,
    private val navigator: NewsDetailsNavigator
) : BaseStateViewModel<NewsDetailsUI>() {

    private val configProvider: ConfigProvider by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ConfigProvider>() }
    private val getNewsInteractor: GetNewsInteractor by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<GetNewsInteractor>() }

    private val mapper: NewsDetailsMapper = NewsDetailsMapper()

    val shareData = SingleLiveEvent<Intent>()

    init {
        baseDataState.showLoadingScene()
        firstLoad()
    }

    override fun subscribeData(force: Boolean): Job? {
        // Cancels any running load before starting a new one, so two loads do not race to set
        // newsEntity.
        job?.cancel()
        job = viewModelScope.launch {
            try {
                // Fetched only when absent, so a forced reload after a success reuses the stored
                // entity.
                if (newsEntity == null) {
                    newsEntity = getNewsInteractor.getNewsById(newsId, isExclusive)
                }
                when {
                    newsEntity != null -> baseDataState.handleContent(mapper.map(newsEntity!!))
                    isExclusive -> baseDataState.handleError(null, false)
                    else -> navigator.openNews()
                }
            } catch (e: Exception) {
                baseDataState.handleError(e, false)
            }
        }
        return job
    }

    fun shareNews() {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // A null or empty shareUrl falls back to the configured marketUrl.
            val shareUrl = newsEntity!!.shareUrl.takeIf { !it.isNullOrEmpty() }
                ?: configProvider.getConfig().marketUrl
            putExtra(
                Intent.EXTRA_TEXT,
                listOfNotNull(newsEntity!!.title, shareUrl).joinToString("\n")
            )
        }
        shareData.value = sendIntent
    }
}
