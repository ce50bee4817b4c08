package infront.clubapp.shared.data.config

import infront.clubapp.shared.data.kentico.config.ConfigModel
import infront.clubapp.shared.domain.models.config.ConfigEntity
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.fromHttpToGmtDate
import kotlinx.coroutines.withTimeout

/**
 * Loads the app config (init_app) from [url] and keeps the last one loaded in [storage], so that
 * [getConfig] serves the stored copy, or the bundled one, when the server can't be reached.
 */
class ConfigRepositoryImpl(
    private val url: String,
    private val storage: ConfigStorage,
    private val mapper: ConfigMapper,
    private val httpClient: HttpClient
) : ConfigRepository {

    /**
     * A null timeout waits as long as the client does. Throws on any failure, leaving the stored
     * config as it was. The answer's Date header sets the server clock offset read by ExactTime.
     */
    override suspend fun loadConfig(timeoutInMillis: Long?): ConfigEntity {
        val response = if (timeoutInMillis != null) {
            // The timeout bounds only the request; reading the body below runs without it.
            withTimeout(timeoutInMillis) { httpClient.get<HttpResponse>(url) }
        } else {
            httpClient.get<HttpResponse>(url)
        }
        val model = response.receive<ConfigModel>()
        // Saved before mapping, so a config that then fails to map is still kept for getConfig.
        storage.saveConfig(model)
        // A missing or unparsable Date header leaves the previous offset. Example: server 12:00:05
        // and device 12:00:00 give timeDiff 5000 ms.
        response.headers[HttpHeaders.Date]?.let { date ->
            runCatching { date.fromHttpToGmtDate().timestamp }.getOrNull()
        }?.let { serverTime ->
            storage.timeDiff = serverTime - System.currentTimeMillis()
        }
        return mapper.from(model)
    }

    override fun getConfig(): ConfigEntity = mapper.from(storage.savedConfig)
}
