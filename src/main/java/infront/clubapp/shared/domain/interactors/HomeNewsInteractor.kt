/*
 * Supplies the latest-news home section: getNews passes its info to homeFlow with a block that
 * reads the first page of news from the news repository and wraps it in a HomeLatestNewsEntity.
 */
package infront.clubapp.shared.domain.interactors

import infront.clubapp.shared.domain.interactors.extensions.DEFAULT_HOME_ITEM_COUNT
import infront.clubapp.shared.domain.interactors.extensions.homeFlow
import infront.clubapp.shared.domain.models.home.HomeItemContainerEntity
import infront.clubapp.shared.domain.models.home.HomeLatestNewsEntity
import infront.clubapp.shared.domain.models.home.NewsInfo
import infront.clubapp.shared.domain.repositories.news.NewsRepository
import kotlinx.coroutines.flow.Flow

class HomeNewsInteractor(
    private val newsRepository: NewsRepository
) {

    /**
     * The page is fixed at the first DEFAULT_HOME_ITEM_COUNT items.
     */
    fun getNews(info: NewsInfo): Flow<HomeItemContainerEntity<HomeLatestNewsEntity>> =
        homeFlow(info) {
            // no category filter, first page of five items
            val news = newsRepository.getNewsByCategory(null, 0, DEFAULT_HOME_ITEM_COUNT)
            // The list is passed through unchanged, so its size is whatever the repository returns
            // for that page, never more than the requested count only if the repository honours
            // it.
            HomeLatestNewsEntity(news)
        }

}
