/*
 * Stand-in for the servers the app calls (the CMS config and Kentico content, the Opta sports-data
 * proxy, the YouTube proxy and the news API): one local HTTP server that answers from the sample
 * data under sample-data/ on the classpath.
 */
package infront.clubapp.stubs.server

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * Listens on 127.0.0.1 at [port] (0 picks a free one). [urls] gives each BuildConfig URL field
 * its address on this server, to be set as JVM system properties of the same names.
 */
class LocalServer(port: Int = 0) {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val port: Int get() = server.address.port

    val urls: Map<String, String>
        get() = "http://127.0.0.1:$port".let { base ->
            mapOf(
                "KENTICO_URL" to "$base/cms-service-api/",
                "CONFIG_URL" to "$base/cms-service-api/items/init_app?depth=4",
                "NEWS_BASE_URL" to "$base/api/news/club",
                "OPTA_BASE_URL" to "$base/api/proxy/optasd/",
                "YOUTUBE_BASE_URL" to "$base/api/youtube/club/"
            )
        }

    fun start(): LocalServer {
        server.createContext(ConfigHandler.CONTEXT, ConfigHandler())
        server.createContext(KenticoHandler.CONTEXT, KenticoHandler())
        server.createContext(YoutubeHandler.CONTEXT, YoutubeHandler())
        server.createContext(NewsHandler.CONTEXT, NewsHandler())
        server.createContext(ImageHandler.CONTEXT, ImageHandler())
        server.createContext(OptaHandler.CONTEXT, OptaHandler())
        server.start()
        return this
    }

    fun stop() = server.stop(0)
}

/** Runs the server on its own: `LocalServer [port]`, 8080 by default. */
fun main(args: Array<String>) {
    val server = LocalServer(args.firstOrNull()?.toInt() ?: 8080).start()
    server.urls.forEach { (name, url) -> println("-D$name=$url") }
}
