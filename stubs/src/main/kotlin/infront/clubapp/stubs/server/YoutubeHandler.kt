/*
 * Stand-in for the club's YouTube proxy (YOUTUBE_BASE_URL, YouTube Data API v3 answers): the
 * club's playlist and videos from sample-data/youtube/videos.json.
 */
package infront.clubapp.stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * - `playlistItems?playlistId=&maxResults=&pageToken=`: the playlist's items in playlist order,
 *   [DEFAULT_PAGE_SIZE] a page unless maxResults says otherwise (at most 50), with a nextPageToken
 *   until the last page. An unknown playlist answers 404, an unknown page token 400; an empty one
 *   asks for the first page.
 * - `videos?id=<id>[,<id>...]`: the videos with those ids; unknown ids are left out.
 */
class YoutubeHandler : HttpHandler {

    override fun handle(exchange: HttpExchange) = exchange.answer {
        val query = exchange.queryParameters()
        val data = exchange.sampleData("youtube/videos.json").jsonObject
        val videos = data.getValue("videos").jsonArray.map { it.jsonObject }
            .associateBy { it.getValue("id").jsonPrimitive.content }
        when (exchange.requestURI.path.removePrefix(CONTEXT)) {
            "playlistItems" -> {
                val playlistId = query["playlistId"].orEmpty()
                val ids = data.getValue("playlists").jsonObject[playlistId]?.jsonArray?.map { it.jsonPrimitive.content }
                    ?: return@answer exchange.respondNotFound("The playlist identified with the request's playlistId parameter cannot be found.")
                // A bad token answers a bare message here, not the YouTube Data API's error object
                // with reason invalidPageToken.
                val offset = query["pageToken"]?.takeIf { it.isNotEmpty() }?.let { token ->
                    token.removePrefix(TOKEN_PREFIX).toIntOrNull()?.takeIf { token.startsWith(TOKEN_PREFIX) }
                        ?: return@answer exchange.respond(400, """{"message":"invalidPageToken"}""".toByteArray(), "application/json")
                } ?: 0
                val size = (query["maxResults"]?.toIntOrNull() ?: DEFAULT_PAGE_SIZE).coerceIn(0, 50)
                val page = ids.drop(offset).take(size)
                exchange.respondJson(buildJsonObject {
                    put("kind", "youtube#playlistItemListResponse")
                    // Only nextPageToken is given here; the YouTube Data API also gives
                    // prevPageToken after the first page, and its tokens are opaque.
                    if (offset + size < ids.size) put("nextPageToken", TOKEN_PREFIX + (offset + size))
                    put("pageInfo", pageInfo(ids.size, size))
                    put("items", JsonArray(page.mapIndexedNotNull { index, id ->
                        videos[id]?.let { playlistItem(playlistId, offset + index, it) }
                    }))
                })
            }
            "videos" -> {
                val found = query["id"].orEmpty().split(',').mapNotNull { videos[it] }
                exchange.respondJson(buildJsonObject {
                    put("kind", "youtube#videoListResponse")
                    put("pageInfo", pageInfo(found.size, found.size))
                    put("items", JsonArray(found))
                })
            }
            else -> exchange.respondNotFound()
        }
    }

    private fun pageInfo(total: Int, perPage: Int) = buildJsonObject {
        put("totalResults", total)
        put("resultsPerPage", perPage)
    }

    /** A video as a playlist item: its own id, the video's snippet plus the video id. */
    private fun playlistItem(playlistId: String, position: Int, video: JsonObject): JsonObject {
        val videoId = video.getValue("id").jsonPrimitive.content
        val snippet = video.getValue("snippet").jsonObject
        return buildJsonObject {
            put("kind", "youtube#playlistItem")
            put("id", "$playlistId.$position")
            put("snippet", JsonObject(snippet + mapOf(
                "playlistId" to kotlinx.serialization.json.JsonPrimitive(playlistId),
                "position" to kotlinx.serialization.json.JsonPrimitive(position),
                "resourceId" to buildJsonObject {
                    put("kind", "youtube#video")
                    put("videoId", videoId)
                }
            )))
            put("contentDetails", buildJsonObject {
                put("videoId", videoId)
                snippet["publishedAt"]?.let { put("videoPublishedAt", it) }
            })
        }
    }

    companion object {
        const val CONTEXT = "/api/youtube/club/"
        private const val DEFAULT_PAGE_SIZE = 5
        private const val TOKEN_PREFIX = "PAGE_"
    }
}
