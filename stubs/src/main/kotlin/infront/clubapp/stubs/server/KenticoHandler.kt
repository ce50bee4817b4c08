/*
 * Stand-in for the Kentico content API (KENTICO_URL): the club's news, exclusive content, photo
 * galleries, players, home configuration and hero content, from sample-data/kentico/items.json.
 */
package infront.clubapp.stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Instant

/**
 * The Delivery API's item endpoints:
 * - `items?...` lists the items that pass every filter: `type`, `elements.<e>[contains]` (a
 *   taxonomy, choice or list element holding that codename), `system.last_modified[gte]`,
 *   `system.language`; sorted by `order` (`elements.<e>[asc|desc]` or `system.<s>[...]`), then
 *   sliced by `skip`/`limit`.
 * - `items/<codename>` answers that item, or 404.
 *
 * Each item may exist in several language variants (`system.language`): `language` picks the
 * variant, falling back to the first one listed. Linked items (elements of type modular_content
 * and the items rich text embeds) come in `modular_content`, followed `depth` levels deep (1 by
 * default).
 */
class KenticoHandler : HttpHandler {

    override fun handle(exchange: HttpExchange) = exchange.answer {
        val path = exchange.requestURI.path.removePrefix(CONTEXT).trimEnd('/')
        val query = exchange.queryParameters()
        val items = variants(exchange.sampleData("kentico/items.json").jsonArray, query["language"])
        val depth = query["depth"]?.toIntOrNull() ?: 1
        when {
            path == "items" -> {
                val found = sort(items.values.filter { item -> matches(item, query) }, query["order"])
                val skip = query["skip"]?.toIntOrNull() ?: 0
                val page = found.drop(skip).let { rest -> query["limit"]?.toIntOrNull()?.let { rest.take(it) } ?: rest }
                exchange.respondJson(buildJsonObject {
                    put("items", JsonArray(page))
                    put("modular_content", linkedItems(page, items, depth))
                    put("pagination", buildJsonObject {
                        put("skip", skip)
                        put("limit", query["limit"]?.toIntOrNull() ?: 0)
                        put("count", page.size)
                        // next_page is always empty here, even when more items follow; the
                        // Delivery API gives the URL of the next page there.
                        put("next_page", "")
                    })
                })
            }
            path.startsWith("items/") -> {
                val item = items[path.removePrefix("items/")]
                if (item == null) {
                    exchange.respondNotFound("The requested content item '${path.removePrefix("items/")}' was not found.")
                } else {
                    exchange.respondJson(buildJsonObject {
                        put("item", item)
                        put("modular_content", linkedItems(listOf(item), items, depth))
                    })
                }
            }
            else -> exchange.respondNotFound()
        }
    }

    /** One variant per codename, in the file's order: the one in [language], else the first. */
    private fun variants(all: JsonArray, language: String?): Map<String, JsonObject> =
        all.map { it.jsonObject }.groupBy { it.system("codename").orEmpty() }.mapValues { (_, variants) ->
            variants.firstOrNull { it.system("language") == language } ?: variants.first()
        }

    /**
     * Any query key not handled here, such as an [eq] or [in] filter, matches every item; the
     * Delivery API would filter by it.
     */
    private fun matches(item: JsonObject, query: Map<String, String>): Boolean = query.all { (key, value) ->
        when {
            key == "type" -> item.system("type") == value
            key == "system.language" -> item.system("language") == value
            key == "system.last_modified[gte]" ->
                item.system("last_modified")?.let { Instant.parse(it) >= Instant.parse(value) } == true
            key.startsWith("elements.") && key.endsWith("[contains]") ->
                value in item.elementCodenames(key.removePrefix("elements.").removeSuffix("[contains]"))
            else -> true
        }
    }

    private fun sort(items: List<JsonObject>, order: String?): List<JsonObject> {
        if (order == null) return items
        val field = order.substringBefore('[')
        // Values compare as text, so a number element sorts 10 before 9, unlike the Delivery API.
        val sorted = items.sortedBy { item ->
            when {
                field.startsWith("elements.") -> item.element(field.removePrefix("elements."))?.get("value")
                    ?.let { (it as? JsonPrimitive)?.contentOrNull }
                field.startsWith("system.") -> item.system(field.removePrefix("system."))
                else -> null
            }.orEmpty()
        }
        return if (order.endsWith("[desc]")) sorted.reversed() else sorted
    }

    /** The items linked from [roots], [depth] levels deep, by codename. */
    private fun linkedItems(roots: List<JsonObject>, items: Map<String, JsonObject>, depth: Int): JsonObject {
        val linked = LinkedHashMap<String, JsonObject>()
        var level = roots
        repeat(depth) {
            level = level.flatMap { it.linkedCodenames() }
                .filter { it !in linked }
                .mapNotNull { codename -> items[codename]?.also { linked[codename] = it } }
        }
        return JsonObject(linked)
    }

    private fun JsonObject.system(name: String): String? =
        (get("system") as? JsonObject)?.get(name)?.jsonPrimitive?.contentOrNull

    private fun JsonObject.element(name: String): JsonObject? =
        (get("elements") as? JsonObject)?.get(name) as? JsonObject

    /** The codenames (or plain texts) an element's list value holds. */
    private fun JsonObject.elementCodenames(name: String): List<String> =
        (element(name)?.get("value") as? JsonArray).orEmpty().mapNotNull { entry ->
            when (entry) {
                is JsonObject -> entry["codename"]?.jsonPrimitive?.contentOrNull
                is JsonPrimitive -> entry.contentOrNull
                else -> null
            }
        }

    private fun JsonObject.linkedCodenames(): List<String> =
        (get("elements") as? JsonObject).orEmpty().values.flatMap { element ->
            val obj = element as? JsonObject ?: return@flatMap emptyList<String>()
            val richText = (obj["modular_content"] as? JsonArray).orEmpty()
            val links = if (obj["type"]?.jsonPrimitive?.contentOrNull == "modular_content") {
                (obj["value"] as? JsonArray).orEmpty()
            } else emptyList<JsonElement>()
            (richText + links).mapNotNull { it.jsonPrimitive.contentOrNull }
        }

    companion object {
        const val CONTEXT = "/cms-service-api/"
    }
}
