/*
 * Stand-in for the image hosts the sample data names: serves the PNGs under
 * sample-data/images/.
 */
package infront.clubapp.stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler

/** `GET /images/<name>.png`: that image, or 404. */
class ImageHandler : HttpHandler {
    override fun handle(exchange: HttpExchange) = exchange.answer {
        val name = exchange.requestURI.path.removePrefix(CONTEXT)
        val bytes = name.takeIf { it.matches(Regex("[A-Za-z0-9_.-]+")) }?.let { sampleBytes("images/$it") }
        if (bytes == null) exchange.respondNotFound() else exchange.respond(200, bytes, "image/png")
    }

    companion object {
        const val CONTEXT = "/images/"
    }
}
