package infront.clubapp.shared.data.news

import infront.clubapp.shared.domain.models.config.CategoryEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.domain.repositories.news.NewsRepository
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope

/**
 * Reads the club's news API. Its base URL has no trailing slash and the client appends request
 * paths to it as they are, so every request goes to the base URL itself and says what it wants
 * in the query: `?id=<id>`, or `?page=<n>&limit=<n>[&category=<name>]` with pages counted from 0.
 */
class NewsRepositoryImpl(
    private val httpClient: HttpClient,
    private val mapper: NewsMapper
) : NewsRepository {

    /**
     * The server answers 404 for an unknown id, which throws.
     */
    override suspend fun getNewsById(id: String): NewsEntity =
        httpClient.get<NewsListModel> {
            // An answer with no items makes first() throw NoSuchElementException.
            parameter("id", id)
        }.let { mapper.mapFrom(it).first() }

    /**
     * A null category asks for the news of every category; a null page or limit leaves the
     * server's default.
     */
    override suspend fun getNewsByCategory(category: String?, page: Int?, limit: Int?): List<NewsEntity> =
        httpClient.get<NewsListModel> {
            parameter("category", category)
            parameter("page", page)
            parameter("limit", limit)
        }.let { mapper.mapFrom(it) }

    /**
     * [skip] is turned into the page that starts there, so it should be a multiple of [limit].
     */
    override suspend fun getNewsByCategories(
        categories: List<CategoryEntity>,
        skip: Int?,
        limit: Int?
    ): Map<CategoryEntity, List<NewsEntity>> = supervisorScope {
        // Whole pages only. Skip 40 with limit 20 gives page 2, and skip 30 gives page 1 too.
        // Without a positive limit, the page is left to the server.
        val page = if (skip != null && limit != null && limit > 0) skip / limit else null
        // The requests run concurrently. If any fails, the others are cancelled and the call
        // throws. Equal categories collapse into one map entry.
        categories.map { category ->
            async { category to getNewsByCategory(category.id, page, limit) }
        }.awaitAll().toMap()
    }
}
