/*
 * Request and answer helpers shared by the local server's handlers: query parsing, sample data
 * reading, JSON and 404 answers.
 */
package infront.clubapp.stubs.server

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import java.net.URLDecoder

/** Placeholder in the sample data for this server's own address, e.g. in image URLs. */
private const val SERVER_PLACEHOLDER = "{{server}}"

internal val json = Json { prettyPrint = false }

/** The decoded query parameters, form-style ('+' is a space); the last value of a key wins. */
internal fun HttpExchange.queryParameters(): Map<String, String> =
    requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
        val key = pair.substringBefore('=')
        val value = pair.substringAfter('=', "")
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

/** The address the client reached this server at, e.g. `http://127.0.0.1:8080`. */
internal val HttpExchange.serverAddress: String
    get() = "http://" + (requestHeaders.getFirst("Host") ?: "${localAddress.hostString}:${localAddress.port}")

/**
 * A sample data file under sample-data/ on the classpath as JSON, with the server placeholder
 * replaced by the address this request came in at.
 */
internal fun HttpExchange.sampleData(path: String): JsonElement =
    json.parseToJsonElement(sampleText(path).replace(SERVER_PLACEHOLDER, serverAddress))

internal fun sampleText(path: String): String =
    sampleBytes(path)?.toString(Charsets.UTF_8) ?: error("No sample data $path")

internal fun sampleBytes(path: String): ByteArray? =
    LocalServer::class.java.getResourceAsStream("/sample-data/$path")?.use { it.readBytes() }

/** Answers [body] with [status] and the given content type. */
internal fun HttpExchange.respond(status: Int, body: ByteArray, contentType: String) {
    responseHeaders.set("Content-Type", contentType)
    sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
    responseBody.use { it.write(body) }
}

internal fun HttpExchange.respondJson(body: JsonElement, status: Int = 200) =
    respond(status, json.encodeToString(JsonElement.serializer(), body).toByteArray(), "application/json; charset=utf-8")

/** A 404 with a JSON body naming what was not found. */
internal fun HttpExchange.respondNotFound(message: String = "Not found: ${requestURI.path}") =
    respond(404, """{"message":${Json.encodeToString(String.serializer(), message)}}""".toByteArray(), "application/json; charset=utf-8")

/** Runs [block] and answers 500 with the error when it throws, so a fault shows in the client. */
internal fun HttpExchange.answer(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        respond(500, e.toString().toByteArray(), "text/plain; charset=utf-8")
    } finally {
        close()
    }
}
