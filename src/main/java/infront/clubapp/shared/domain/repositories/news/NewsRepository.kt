/*
 * Suspending news contract: fetch one item by id, a list for one nullable category, or several
 * categories grouped into a map. The single-category call takes page, while the multi-category
 * call takes skip.
 */
package infront.clubapp.shared.domain.repositories.news

import infront.clubapp.shared.domain.models.config.CategoryEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity

interface NewsRepository {

    suspend fun getNewsById(id: String): NewsEntity

    suspend fun getNewsByCategory(category: String?, page: Int?, limit: Int?): List<NewsEntity>

    suspend fun getNewsByCategories(
        categories: List<CategoryEntity>,
        skip: Int? = null,
        limit: Int? = null
    ): Map<CategoryEntity, List<NewsEntity>>
}
