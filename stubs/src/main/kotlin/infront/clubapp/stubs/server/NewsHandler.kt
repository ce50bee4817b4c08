/*
 * Stand-in for the club's news API (NEWS_BASE_URL): the club's news from
 * sample-data/news/news.json.
 */
package infront.clubapp.stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * `GET <base>?id=<id>` answers `{"items":[<that news>]}`, or 404. `GET <base>?page=&limit=&category=`
 * answers one page (counted from 0, [DEFAULT_PAGE_SIZE] by default) of the news, newest first,
 * of the category whose name matches ignoring case, with '+' read as a space; without a
 * category, of all news.
 */
class NewsHandler : HttpHandler {

    override fun handle(exchange: HttpExchange) = exchange.answer {
        if (exchange.requestURI.path.trimEnd('/') != CONTEXT) return@answer exchange.respondNotFound()
        val query = exchange.queryParameters()
        val news = exchange.sampleData("news/news.json").jsonArray.map { it.jsonObject }
        fun String.field(item: kotlinx.serialization.json.JsonObject) = item[this]?.jsonPrimitive?.contentOrNull
        val id = query["id"]
        if (id != null) {
            val item = news.firstOrNull { "id".field(it) == id }
                ?: return@answer exchange.respondNotFound("No news $id")
            return@answer exchange.respondJson(buildJsonObject { put("items", JsonArray(listOf(item))) })
        }
        val category = query["category"]?.replace('+', ' ')
        val page = query["page"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: DEFAULT_PAGE_SIZE
        val found = news
            .filter { category == null || "category".field(it).equals(category, ignoreCase = true) }
            .sortedByDescending { "published_at".field(it).orEmpty() }
        exchange.respondJson(buildJsonObject {
            put("items", JsonArray(found.drop(page * limit).take(limit)))
        })
    }

    companion object {
        const val CONTEXT = "/api/news/club"
        private const val DEFAULT_PAGE_SIZE = 10
    }
}
