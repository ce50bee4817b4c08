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
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Feeds: `match` (filtered by `tmcl`, `ctst`, `status`, the `mt.mDt` range, `live`, `lineups`,
 * paged by `_pgSz`/`_pgNm`), `matchstats/<id>`, `commentary/<id>` (`_lcl`), `standings` (`tmcl`)
 * and `seasonstats` (`tmcl`, `ctst`). Whatever finds nothing answers 404, as the real feeds do.
 */
class OptaHandler(nowInMillis: Long = System.currentTimeMillis()) : HttpHandler {

    private val matches: List<JSONObject> = read("matches.json").getJSONArray("match").objects()
    private val commentary = read("commentary.json").getJSONArray("commentary").objects()
    private val standings = read("standings.json").getJSONArray("standings").objects()
    private val seasonStats = read("seasonstats.json").getJSONArray("seasonstats").objects()

    init {
        val live = matches.first { it.status() == "Playing" }.kickOff()
        val hour = 60 * 60 * 1000L
        val shift = (nowInMillis / hour - 1 - live / hour) * hour
        matches.forEach { match ->
            val kickOff = match.kickOff() + shift
            match.getJSONObject("matchInfo").put("date", format(DAY, kickOff)).put("time", format(TIME, kickOff))
        }
    }

    override fun handle(exchange: HttpExchange) {
        // soccerdata / <feed> / <outlet key> [/ <id>]
        val path = exchange.requestURI.rawPath.substringAfter(CONTEXT).split('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val id = path.getOrNull(3)
        val body = if (path.size < 3 || path[0] != "soccerdata" || path[2].isEmpty()) null else when (path[1]) {
            "match" -> findMatches(query)
            "matchstats" -> matches.firstOrNull { it.matchId() == id }
            "commentary" -> findCommentary(id, query["_lcl"])
            "standings" -> standings.firstOrNull { it.season() == query["tmcl"] }
            "seasonstats" -> seasonStats.firstOrNull {
                it.season() == query["tmcl"] && it.getJSONObject("contestant").optString("id") == query["ctst"]
            }
            else -> null
        }
        val bytes = (body ?: JSONObject().put("errorCode", "10400")).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun findMatches(query: Map<String, String>): JSONObject? {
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
        return JSONObject().put("match", JSONArray(page.map { match ->
            JSONObject(match.toString()).apply {
                val liveData = optJSONObject("liveData") ?: return@apply
                if (query["live"] != "yes") LIVE_EVENTS.forEach { liveData.remove(it) }
                if (query["lineups"] != "yes") liveData.remove("lineUp")
            }
        }))
    }

    private fun findCommentary(matchId: String?, language: String?): JSONObject? {
        val match = matches.firstOrNull { it.matchId() == matchId } ?: return null
        val messages = commentary.firstOrNull { it.optString("matchId") == matchId }?.getJSONObject("message") ?: return null
        return JSONObject()
            .put("matchInfo", match.getJSONObject("matchInfo"))
            .put("message", messages.optJSONArray(language ?: "en") ?: messages.getJSONArray("en"))
    }

    private fun JSONObject.matchInfo() = getJSONObject("matchInfo")

    private fun JSONObject.matchId() = matchInfo().optString("id")

    private fun JSONObject.season() = optJSONObject("matchInfo")?.getJSONObject("tournamentCalendar")?.optString("id")
        ?: optJSONObject("tournamentCalendar")?.optString("id")

    private fun JSONObject.teamIds() = matchInfo().getJSONArray("contestant").objects().map { it.optString("id") }

    private fun JSONObject.status() = optJSONObject("liveData")?.optJSONObject("matchDetails")?.optString("matchStatus").orEmpty()

    private fun JSONObject.kickOff(): Long = matchInfo().let { parse(DAY_TIME, it.getString("date") + it.getString("time")) }

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    private fun read(name: String) =
        JSONObject(javaClass.getResourceAsStream("/sample-data/opta/$name")!!.bufferedReader().use { it.readText() })

    private fun parseQuery(query: String?): Map<String, String> =
        query.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            URLDecoder.decode(pair.substringBefore('='), "UTF-8") to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }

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
