/*
 * Suspending read contract for content: players, home structure, galleries, news and header info.
 * Galleries and news can each be fetched by id, by one nullable category with optional skip and
 * limit paging, or by several categories at once, returned as a map keyed by CategoryEntity.
 */
package infront.clubapp.shared.domain.repositories.media

import infront.clubapp.shared.domain.models.config.CategoryEntity
import infront.clubapp.shared.domain.models.home.HomeHeaderInfo
import infront.clubapp.shared.domain.models.home.HomeStructureEntity
import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.domain.models.soccer.PlayerEntity

interface KenticoContentRepository {

    suspend fun getPlayers(): List<PlayerEntity>

    suspend fun getHomeStructure(): HomeStructureEntity

    suspend fun getGalleryById(id: String): GalleryEntity

    suspend fun getGalleryByCategory(category: String?, skip: Int? = null, limit: Int? = null): List<GalleryEntity>

    suspend fun getGalleryByCategories(
        categories: List<CategoryEntity>,
        skip: Int? = null,
        limit: Int? = null
    ): Map<CategoryEntity, List<GalleryEntity>>

    suspend fun getNewsById(id: String): NewsEntity

    /**
     * Unlike the other paged calls here, skip and limit have no defaults, so callers must pass
     * them, even as null.
     */
    suspend fun getNewsByCategory(category: String?, skip: Int?, limit: Int?): List<NewsEntity>

    suspend fun getNewsByCategories(
        categories: List<CategoryEntity>,
        skip: Int? = null,
        limit: Int? = null
    ): Map<CategoryEntity, List<NewsEntity>>

    /**
     * The result is nullable, so callers must handle having no header info for the given
     * millisecond time.
     */
    suspend fun getHeaderInfo(fromDateInMillis: Long): HomeHeaderInfo?
}
