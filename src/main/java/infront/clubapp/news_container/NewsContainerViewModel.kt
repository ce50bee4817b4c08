/*
 * Builds the ordered tab list for the news container once, when it is constructed from the
 * config's newsTabs, and records the tab the fragment reports as selected. A configured section
 * becomes a direct list tab when its category list has exactly one entry, and a category-picker
 * tab otherwise. The fragment observes tabs and calls onTabSelected on each page change.
 */
package infront.clubapp.news_container

import androidx.lifecycle.MutableLiveData
import com.galvimex.coreui.viewmodel.BaseViewModel
import infront.clubapp.news_container.models.NewsTab
import infront.clubapp.shared.data.config.ConfigProvider
import infront.clubapp.shared.domain.models.config.CategoryEntity
import infront.clubapp.shared.domain.models.config.ConfigEntity
import infront.clubapp.shared.domain.models.news.NewsTabEntity
import infront.clubapp.shared.utils.extensions.toDefaultLocaleString

class NewsContainerViewModel : BaseViewModel() {

    /**
     * Holds the last tab passed to onTabSelected.
     */
    private val selectedTab = MutableLiveData<NewsTab>()

    private val configProvider: ConfigProvider by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }

    /**
     * These getters call getConfig on every access rather than keeping a copy.
     */
    private val config: ConfigEntity get() = configProvider.getConfig()
    private val newsCategories: List<CategoryEntity> get() = configProvider.getConfig().categories.news
    private val exclusiveCategories: List<CategoryEntity> get() = configProvider.getConfig().categories.exclusiveContent
    private val galleryCategories: List<CategoryEntity> get() = configProvider.getConfig().categories.gallery

    private val _tabs = MutableLiveData<List<NewsTab>>()
    val tabs get() = _tabs

    init {
        // Computed only here, so a config change after construction does not alter the tabs. The
        // order follows config.newsTabs.
        _tabs.value = config.newsTabs.map { tab ->
            when (tab) {
                NewsTabEntity.NEWS -> {
                    // Example: categories [A] give NewsList(A.id, A's localized name). An empty
                    // list, or two or more categories, gives NewsCategories.
                    if (newsCategories.size == 1) {
                        newsCategories.first().let {
                            NewsTab.NewsList(it.id, it.name.toDefaultLocaleString())
                        }
                    } else {
                        NewsTab.NewsCategories
                    }
                }
                NewsTabEntity.VIDEOS -> {
                    NewsTab.Video
                }
                NewsTabEntity.EXCLUSIVE -> {
                    if (exclusiveCategories.size == 1) {
                        exclusiveCategories.first().let {
                            NewsTab.ExclusiveList(it.id, it.name.toDefaultLocaleString())
                        }
                    } else {
                        NewsTab.ExclusiveCategories
                    }
                }
                NewsTabEntity.GALLERY -> {
                    if (galleryCategories.size == 1) {
                        galleryCategories.first().let {
                            NewsTab.GalleryList(it.id, it.name.toDefaultLocaleString())
                        }
                    } else {
                        NewsTab.GalleryCategories
                    }
                }
            }
        }
    }

    /**
     * Called from the fragment's onPageSelected for swipes and deep links alike.
     */
    fun onTabSelected(tab: NewsTab) {
        selectedTab.value = tab
    }

}
