/*
 * Stand-in for the CMS config endpoint (CONFIG_URL, the init_app item with its linked items):
 * answers the sample club's config from sample-data/cms/init_app.json.
 */
package infront.clubapp.stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler

/**
 * `GET items/init_app`: the config as one Kentico item with its modular content. The JDK server
 * adds the Date header that the app takes the server time from. Any other path under this
 * context answers 404.
 */
class ConfigHandler : HttpHandler {
    override fun handle(exchange: HttpExchange) = exchange.answer {
        if (exchange.requestURI.path.trimEnd('/') == CONTEXT) {
            exchange.respondJson(exchange.sampleData("cms/init_app.json"))
        } else {
            exchange.respondNotFound()
        }
    }

    companion object {
        const val CONTEXT = "/cms-service-api/items/init_app"
    }
}
