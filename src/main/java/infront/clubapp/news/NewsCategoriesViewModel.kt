/*
 * Builds the news screen as one horizontal row per category. Categories come from config and up to
 * five items per category are fetched in parallel, from one of two repositories chosen by
 * isExclusive. Categories with no items are dropped, and the rows are published through the base
 * state. Each row ends with a "more" cell that opens the full list for that category, while taps
 * on single items arrive through onMediaClick.
 */
package infront.clubapp.news

import androidx.lifecycle.viewModelScope
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.utils.extensions.handleLoading
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import infront.clubapp.mediaui.MediaClickListener
import infront.clubapp.mediaui.cells.MediaCategoriesCell
import infront.clubapp.mediaui.cells.MediaMoreCell
import infront.clubapp.mediaui.mappers.news.NewsCellsMapper
import infront.clubapp.mediaui.models.MediaCategoriesUI
import infront.clubapp.navigation.news.NewsContainerNavigator
import infront.clubapp.shared.domain.models.config.CategoryEntity
import infront.clubapp.shared.domain.models.media.MediaEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.domain.repositories.media.KenticoContentRepository
import infront.clubapp.shared.domain.repositories.news.NewsRepository
import infront.clubapp.shared.utils.extensions.toDefaultLocaleString
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import infront.clubapp.shared.data.config.ConfigProvider

class NewsCategoriesViewModel(
    private val newsNavigator: NewsContainerNavigator,
    private val isExclusive: Boolean
) : BaseStateViewModel<List<Cell<*>>>(), MediaClickListener {

    private val configProvider by inject<ConfigProvider>()
    private val rp by inject<ResourceProvider>()

    private val contentRepository: KenticoContentRepository by inject()
    private val newsRepository: NewsRepository by inject()
    /**
     * The mapper is injected with this view model as its parameter; this view model is itself a
     * MediaClickListener.
     */
    private val newsCellsMapper by inject<NewsCellsMapper> { parametersOf(this) }

    init {
        // The loading scene is set before firstLoad, so the screen shows progress until the first
        // result or error arrives.
        baseDataState.showLoadingScene()
        firstLoad()
    }

    override fun subscribeData(force: Boolean): Job {
        return viewModelScope.launch {
            baseDataState.handleLoading(force)

            try {
                // The getter rereads config on every access, so it is read once here to keep one
                // list for the whole load.
                val categories = categories
                // Each category is fetched in its own coroutine on bgDispatcher. awaitAll throws
                // if any fetch fails, which sends the whole load to the catch block. The filter
                // then drops categories whose fetch returned an empty list.
                val categoriesWithNews = categories.map { category ->
                    async(bgDispatcher + SupervisorJob()) { category to getNews(category.id) }
                }.awaitAll().filter { it.second.isNotEmpty() }

                val model = categoriesWithNews.map { pair ->
                    MediaCategoriesCell(
                        data = MediaCategoriesUI(
                            id = pair.first.id,
                            categoryName = pair.first.name.toDefaultLocaleString(),
                            items = pair.second,
                            cells = pair.second.mapIndexed { index, news ->
                                newsCellsMapper.mapHorizontalCell(index, pair.second.size, news)
                            }.toMutableList<Cell<*>>().apply {
                                // The "more" cell always comes after the item cells. Its label is
                                // the description text plus the quoted category name, joined by a
                                // space, e.g. a category named Team gives the description followed
                                // by "Team" in quotes.
                                add(
                                    MediaMoreCell(
                                        listOfNotNull(
                                            rp.getString(R.string.media_more_description),
                                            "\"${pair.first.name.toDefaultLocaleString()}\""
                                        ).joinToString(" ")
                                    ) {
                                        newsNavigator.openNewsList(
                                            categoryId = pair.first.id,
                                            categoryName = pair.first.name.toDefaultLocaleString(),
                                            isExclusive = isExclusive
                                        )
                                    })
                            }
                        ),
                        decoration = SpaceItemDecoration(rp.dpToPx(20F).toInt(), 0)
                    )
                }
                // If every category came back empty, an empty list is published here.
                baseDataState.handleContent(model)
            } catch (e: Exception) {
                // One failing category replaces the whole screen with the error state; the force
                // flag is passed through.
                baseDataState.handleError(e, force)
            }
        }
    }

    /**
     * Asks for the first five items. The exclusive repository pages by skip offset and the other
     * by page number, and both start at 0.
     */
    private suspend fun getNews(categoryId: String): List<NewsEntity> {
        return if (isExclusive) {
            contentRepository.getNewsByCategory(
                category = categoryId,
                skip = 0,
                limit = 5
            )
        } else {
            newsRepository.getNewsByCategory(
                category = categoryId,
                page = 0,
                limit = 5
            )
        }
    }

    /**
     * Chooses the exclusive-content or the news category list from config, matching the repository
     * used in getNews.
     */
    private val categories: List<CategoryEntity>
        get() = if (isExclusive) {
            configProvider.getConfig().categories.exclusiveContent
        } else {
            configProvider.getConfig().categories.news
        }

    /**
     * Clicks on entities that are not NewsEntity are ignored.
     */
    override fun onMediaClick(entity: MediaEntity) {
        if (entity is NewsEntity) {
            newsNavigator.openNewsDetails(entity)
        }
    }
}
