/*
 * Fetches content items from a Kentico-style delivery API over the injected HttpClient and turns
 * each response into domain entities through the injected mappers. List queries build a parameter
 * map, send only its non-null values, and merge in a fixed type, ordering and language. By-id
 * calls request "items/{id}" with no parameters. The multi-category methods issue one concurrent
 * request per category and collect the results into a map. The header and home structure queries
 * ask for one item at depth 4 and read linked items from the response's modularContent.
 */
package infront.clubapp.shared.data.kentico

import com.soywiz.klock.DateFormat
import com.soywiz.klock.PatternDateFormat
import com.soywiz.klock.format

import infront.clubapp.shared.data.kentico.base.KenticoGenericResponseModel
import infront.clubapp.shared.data.kentico.base.KenticoValueModel
import infront.clubapp.shared.data.kentico.home.HeaderInfoMapper
import infront.clubapp.shared.data.kentico.home.HomeStructureMapper
import infront.clubapp.shared.data.kentico.media.GalleryItemResponse
import infront.clubapp.shared.data.kentico.media.GalleryListResponse
import infront.clubapp.shared.data.kentico.media.GalleryMapper
import infront.clubapp.shared.data.kentico.media.KenticoNewsMapper
import infront.clubapp.shared.data.kentico.media.NewsItemResponse
import infront.clubapp.shared.data.kentico.media.NewsListResponse
import infront.clubapp.shared.data.kentico.sport.KenticoPlayersResponse
import infront.clubapp.shared.domain.models.config.CategoryEntity
import infront.clubapp.shared.domain.models.home.HomeHeaderInfo
import infront.clubapp.shared.domain.models.home.HomeStructureEntity
import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.domain.models.soccer.PlayerEntity
import infront.clubapp.shared.domain.repositories.media.KenticoContentRepository
import infront.clubapp.shared.domain.utils.LocaleManager

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.serialization.json.decodeFromJsonElement

internal class KenticoContentRepositoryImpl(
    private val httpClient: HttpClient,
    private val localeManager: LocaleManager,
    private val galleryMapper: GalleryMapper,
    private val newsMapper: KenticoNewsMapper,
    private val homeStructureMapper: HomeStructureMapper,
    private val headerInfoMapper: HeaderInfoMapper,
    private val playerMapper: KenticoPlayerMapper
) : KenticoContentRepository {

    /**
     * Used only by getHeaderInfo to turn an epoch-millis threshold into a timestamp string with a
     * zone offset.
     */
    private val dateFormat: PatternDateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

    /**
     * Built once at construction, so getApiLang is read only then: a locale change afterwards is
     * not reflected in the gallery or news defaults.
     */
    private val defaultGalleryParams = mapOf(
        "type" to "photo_gallery",
        "order" to "elements.publication_date[desc]",
        "system.language" to getApiLang(),
        "language" to getApiLang()
    )

    private val defaultNewsParams = mapOf(
        "type" to "news",
        "order" to "elements.publication_date[desc]",
        "system.language" to getApiLang(),
        "language" to getApiLang()
    )

    /**
     * Only "it" selects "italian"; every other locale, including an unknown one, falls back to
     * "english".
     */
    private fun getApiLang(): String {
        return if (localeManager.getCurrentLang() == "it") "italian" else "english"
    }

    /**
     * A null argument means the current API language; a non-null one is sent as given.
     */
    private fun getSingleLanguageParams(language: String? = null): Map<String, String> {
        return mapOf(
            "language" to (language ?: getApiLang())
        )
    }

    override suspend fun getGalleryByCategory(
        category: String?,
        skip: Int?,
        limit: Int?
    ): List<GalleryEntity> {
        // Defaults are added on the right, so on a shared key they would win; there is none today.
        // Null entries are skipped when the request is built, so with category=null, skip=null and
        // limit=10 only limit=10 and the defaults are sent.
        val params = mapOf(
            "elements.photo_galleries[contains]" to category,
            "skip" to skip?.toString(),
            "limit" to limit?.toString()
        ) + defaultGalleryParams
        return httpClient.get<GalleryListResponse>("items") {
            params.forEach { (key, value) ->
                value?.let { parameter(key, value) }
            }
        }.let { galleryMapper.mapFrom(it) }
    }

    override suspend fun getGalleryByCategories(
        categories: List<CategoryEntity>,
        skip: Int?,
        limit: Int?
    ): Map<CategoryEntity, List<GalleryEntity>> = supervisorScope {
        // Inside supervisorScope a failing request does not cancel its siblings, but awaitAll
        // rethrows the first failure, so the whole call still fails. If a category appears twice,
        // toMap keeps the later result.
        categories.map { category ->
            async {
                category to getGalleryByCategory(category.id, skip, limit)
            }
        }.awaitAll().toMap()
    }

    override suspend fun getNewsByCategory(
        category: String?,
        skip: Int?,
        limit: Int?
    ): List<NewsEntity> {
        val params = mapOf(
            "elements.news[contains]" to category,
            "skip" to skip?.toString(),
            "limit" to limit?.toString()
        ) + defaultNewsParams
        return httpClient.get<NewsListResponse>("items") {
            params.forEach { (key, value) ->
                value?.let { parameter(key, value) }
            }
        }.let { newsMapper.mapFrom(it) }
    }

    /**
     * The !! turns a null result from the mapper into a NullPointerException for the caller.
     */
    override suspend fun getNewsById(id: String): NewsEntity {
        return httpClient.get<NewsItemResponse>("items/$id") {}.let {
            newsMapper.mapFrom(it)!!
        }
    }

    override suspend fun getNewsByCategories(
        categories: List<CategoryEntity>,
        skip: Int?,
        limit: Int?
    ): Map<CategoryEntity, List<NewsEntity>> = supervisorScope {
        categories.map { category ->
            async {
                category to getNewsByCategory(category.id, skip, limit)
            }
        }.awaitAll().toMap()
    }

    override suspend fun getGalleryById(id: String): GalleryEntity {
        return httpClient.get<GalleryItemResponse>("items/$id") {}.let {
            galleryMapper.mapFrom(it)
        }
    }

    override suspend fun getHeaderInfo(fromDateInMillis: Long): HomeHeaderInfo? {
        // The filter below keeps only items last modified at or after this instant; limit 1
        // returns at most one.
        val dateStr = dateFormat.format(fromDateInMillis)

        val params = mapOf(
            "system.last_modified[gte]" to dateStr,
            "skip" to "0",
            "limit" to "1",
            "type" to "hero_content",
            "depth" to "4"
        ) + getSingleLanguageParams()

        val response = httpClient.get<KenticoGenericResponseModel>("items") {
            params.forEach { parameter(it.key, it.value) }
        }

        // With no items, or a first item without system data, there is no header to build.
        val system = response.items?.firstOrNull()?.system ?: return null

        // Codename of the first item referenced by the hero content element
        val valueModel = try {
            // A missing "hero_content" element fails the !! and a malformed one fails decoding;
            // both are caught and leave the codename null rather than failing the call.
            response.json.decodeFromJsonElement<KenticoValueModel<List<String>>>(
                response.items?.firstOrNull()?.elements?.get("hero_content")!!
            )
        } catch (e: Exception) {
            null
        }
        val heroCodename = valueModel?.value?.firstOrNull()

        // heroItem stays null when there is no codename or modularContent lacks that key; the
        // mapper is still called with the system data.
        val heroItem = heroCodename?.let {
            response.modularContent?.get(heroCodename)
        }

        return headerInfoMapper.mapFrom(
            system,
            heroItem,
            response.modularContent ?: emptyMap()
        )
    }

    override suspend fun getHomeStructure(): HomeStructureEntity {
        val params = mapOf(
            "type" to "home_configuration",
            "skip" to "0",
            "limit" to "1",
            "depth" to "4"
        ) + getSingleLanguageParams()

        // The raw response is handed to the mapper, which resolves linked items itself.
        val response =
            httpClient.get<KenticoGenericResponseModel>("items") { params.forEach { parameter(it.key, it.value) } }

        return homeStructureMapper.mapFrom(response)
    }

    override suspend fun getPlayers(): List<PlayerEntity> {
        // No language parameter is sent here, and at most 100 players come back from this one
        // request.
        val params = mapOf(
            "type" to "player",
            "skip" to "0",
            "limit" to "100"
        )
        val response = httpClient.get<KenticoPlayersResponse>("items") {
            params.forEach { (key, value) ->
                value?.let { parameter(key, it) }
            }
        }

        // Items without elements are dropped, and a null items list yields an empty list.
        return response.items?.mapNotNull { item ->
            item.elements?.let { playerMapper.map(it) }
        } ?: emptyList()
    }
}
