/*
 * Stand-in for the Opta sports-data proxy (OPTA_BASE_URL): the soccer feeds the app reads under
 * soccerdata/<feed>/<outlet key>[/<match id>], answered from the sample season under
 * sample-data/opta/ (a league and a cup of one club). The season is replayed around today: every
 * kick-off is moved by the same whole number of hours so that the live match kicked off within the
 * last two hours.
 */
package infront.clubapp.stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Feeds: `match` (filtered by `tmcl`, `ctst`, `status`, the `mt.mDt` range, `live`, `lineups`,
 * paged by `_pgSz`/`_pgNm`), `matchstats/<id>`, `commentary/<id>` (`_lcl`, newest first), `standings` (`tmcl`)
 * and `seasonstats` (`tmcl`, `ctst`). Whatever finds nothing answers 404, as the real feeds do.
 */
class OptaHandler(nowInMillis: Long = System.currentTimeMillis()) : HttpHandler {

    private val matches: List<JsonObject> = read("matches.json", "match").let { matches ->
        val live = matches.first { it.status() == "Playing" }.kickOff()
        val hour = 60 * 60 * 1000L
        val shift = (nowInMillis / hour - 1 - live / hour) * hour
        matches.map { match ->
            val kickOff = match.kickOff() + shift
            match.with("matchInfo", match.obj("matchInfo").with("date", JsonPrimitive(format(DAY, kickOff)))
                .with("time", JsonPrimitive(format(TIME, kickOff))))
        }
    }
    private val commentary = read("commentary.json", "commentary")
    private val standings = read("standings.json", "standings")
    private val seasonStats = read("seasonstats.json", "seasonstats")

    override fun handle(exchange: HttpExchange) = exchange.answer {
        // soccerdata / <feed> / <outlet key> [/ <id>]
        val path = exchange.requestURI.path.removePrefix(CONTEXT).split('/')
        val query = exchange.queryParameters()
        val id = path.getOrNull(3)
        val body = if (path.size < 3 || path[0] != "soccerdata" || path[2].isEmpty()) null else when (path[1]) {
            "match" -> findMatches(query)
            "matchstats" -> matches.firstOrNull { it.matchId() == id }
            "commentary" -> findCommentary(id, query["_lcl"])
            "standings" -> standings.firstOrNull { it.season() == query["tmcl"] }
            "seasonstats" -> seasonStats.firstOrNull { it.season() == query["tmcl"] && it.obj("contestant").text("id") == query["ctst"] }
            else -> null
        }
        if (body == null) exchange.respondNotFound() else exchange.respondJson(body)
    }

    private fun findMatches(query: Map<String, String>): JsonObject? {
        val statuses = query["status"]?.lowercase()?.split(',')
        // "[2024-05-01T10:00:00Z TO 2024-05-03T10:00:00Z]"
        val range = query["mt.mDt"]?.trim('[', ']')?.split(" TO ")?.map { parse(DATE_TIME, it) }
        val found = matches.filter { match ->
            (query["tmcl"] == null || match.season() == query["tmcl"]) &&
                (query["ctst"] == null || match.teamIds().contains(query["ctst"])) &&
                (statuses == null || "all" in statuses || match.status().lowercase() in statuses) &&
                (range == null || match.kickOff() in range[0]..range[1])
        }.sortedBy { it.kickOff() }
        val pageSize = query["_pgSz"]?.toIntOrNull() ?: DEFAULT_PAGE_SIZE
        val page = found.drop(((query["_pgNm"]?.toIntOrNull() ?: 1) - 1) * pageSize).take(pageSize)
        if (page.isEmpty()) return null
        val left = (if (query["live"] != "yes") LIVE_EVENTS else emptyList()) + (if (query["lineups"] != "yes") listOf("lineUp") else emptyList())
        return buildJsonObject {
            put("match", JsonArray(page.map { match ->
                match["liveData"]?.let { match.with("liveData", JsonObject(it.jsonObject - left)) } ?: match
            }))
        }
    }

    private fun findCommentary(matchId: String?, language: String?): JsonObject? {
        val match = matches.firstOrNull { it.matchId() == matchId } ?: return null
        val messages = commentary.firstOrNull { it.text("matchId") == matchId }?.obj("message") ?: return null
        return buildJsonObject {
            put("matchInfo", match.obj("matchInfo"))
            // The feed lists the newest message first.
            put("message", JsonArray((messages[language ?: "en"] ?: messages.getValue("en")).jsonArray.sortedByDescending { message ->
                listOf("period", "minute", "second").fold(0L) { time, key -> time * 1000 + (message.jsonObject.text(key)?.toLongOrNull() ?: 0) }
            }))
        }
    }

    private fun read(name: String, key: String) =
        json.parseToJsonElement(sampleText("opta/$name")).jsonObject.getValue(key).jsonArray.map { it.jsonObject }

    private fun JsonObject.obj(key: String) = getValue(key).jsonObject

    private fun JsonObject.text(key: String) = get(key)?.jsonPrimitive?.content

    private fun JsonObject.with(key: String, value: JsonElement) = JsonObject(this + (key to value))

    private fun JsonObject.matchId() = obj("matchInfo").text("id")

    private fun JsonObject.season() = (get("matchInfo")?.jsonObject ?: this)["tournamentCalendar"]?.jsonObject?.text("id")

    private fun JsonObject.teamIds() = obj("matchInfo").getValue("contestant").jsonArray.map { it.jsonObject.text("id") }

    private fun JsonObject.status() = get("liveData")?.jsonObject?.get("matchDetails")?.jsonObject?.text("matchStatus").orEmpty()

    private fun JsonObject.kickOff(): Long = obj("matchInfo").let { parse(DAY_TIME, it.text("date") + it.text("time")) }

    private fun format(pattern: SimpleDateFormat, millis: Long) = synchronized(pattern) { pattern.format(millis) }

    private fun parse(pattern: SimpleDateFormat, text: String) = synchronized(pattern) { pattern.parse(text).time }

    companion object {
        /** Where the handler is registered on the local server. */
        const val CONTEXT = "/api/proxy/optasd/"

        private const val DEFAULT_PAGE_SIZE = 10

        /** Parts of the live data that come only with `live=yes`. */
        private val LIVE_EVENTS = listOf("goal", "card", "substitute", "penaltyShot")

        private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }

        private val DAY = utc("yyyy-MM-dd'Z'")
        private val TIME = utc("HH:mm:ss'Z'")
        private val DAY_TIME = utc("yyyy-MM-dd'Z'HH:mm:ss'Z'")
        private val DATE_TIME = utc("yyyy-MM-dd'T'HH:mm:ss'Z'")
    }
}
