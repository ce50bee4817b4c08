/*
 * Builds the shared layer's object graph by hand: each create method constructs a repository or
 * interactor with the mappers and HTTP client it needs and returns it without caching. The
 * interactor factories take repositories as arguments, so callers create the repositories first
 * and pass the same instances to every interactor that needs them. Each networked repository gets
 * its own Ktor client from createBaseHttpClient, which adds JSON parsing, debug-only logging and
 * base-url prefixing, then runs a per-repository block for headers or error handling.
 * Platform-specific pieces (logger, config storage, force-update mapper) come from
 * platformAssembly.
 */
package infront.clubapp.shared.assembly

import com.galvimex.kmm.curl.CurlLogger
import com.galvimex.kmm.curl.NetcoCurlInterceptor
import com.galvimex.kmm.signing.NativeEncrypt
import com.galvimex.performmapper.soccer.SoccerStandingsMapper
import com.galvimex.performmapper.utils.SoccerMapperFactory
import infront.clubapp.shared.data.config.CompetitionMapper
import infront.clubapp.shared.data.config.ConfigMapper
import infront.clubapp.shared.data.config.ConfigRepositoryImpl
import infront.clubapp.shared.data.kentico.KenticoContentRepositoryImpl
import infront.clubapp.shared.data.kentico.KenticoImageMapper
import infront.clubapp.shared.data.kentico.KenticoPlayerMapper
import infront.clubapp.shared.data.kentico.home.HeaderInfoMapper
import infront.clubapp.shared.data.kentico.home.HomeStructureMapper
import infront.clubapp.shared.data.kentico.media.GalleryMapper
import infront.clubapp.shared.data.kentico.media.KenticoNewsMapper
import infront.clubapp.shared.data.news.NewsMapper
import infront.clubapp.shared.data.news.NewsRepositoryImpl
import infront.clubapp.shared.data.soccer.PerformClubLogosMapper
import infront.clubapp.shared.data.soccer.SoccerRepositoryImpl
import infront.clubapp.shared.data.soccer.mapper.PlayerApiMapper
import infront.clubapp.shared.data.utils.ExactTimeImpl
import infront.clubapp.shared.data.video.VideoMapper
import infront.clubapp.shared.data.video.VideoRepositoryImpl
import infront.clubapp.shared.domain.interactors.HomeHeaderInteractor
import infront.clubapp.shared.domain.interactors.HomeInteractor
import infront.clubapp.shared.domain.interactors.HomeKenticoContentInteractor
import infront.clubapp.shared.domain.interactors.HomeNewsInteractor
import infront.clubapp.shared.domain.interactors.HomeResultsInteractor
import infront.clubapp.shared.domain.interactors.HomeStandingsInteractor
import infront.clubapp.shared.domain.interactors.HomeStructureInteractor
import infront.clubapp.shared.domain.interactors.HomeVideosInteractor
import infront.clubapp.shared.domain.interactors.news.GetNewsInteractor
import infront.clubapp.shared.domain.interactors.soccer.HomeActiveMatchRule
import infront.clubapp.shared.domain.interactors.soccer.LiveTextInteractor
import infront.clubapp.shared.domain.interactors.soccer.MatchCenterInteractor
import infront.clubapp.shared.domain.interactors.soccer.SoccerInteractor
import infront.clubapp.shared.domain.interactors.soccer.SquadInteractor
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import infront.clubapp.shared.domain.repositories.media.KenticoContentRepository
import infront.clubapp.shared.domain.repositories.news.NewsRepository
import infront.clubapp.shared.domain.repositories.soccer.SoccerRepository
import infront.clubapp.shared.domain.repositories.video.VideoRepository
import infront.clubapp.shared.domain.utils.ExactTime
import infront.clubapp.shared.domain.utils.LocaleManager
import infront.clubapp.shared.log.AppLogger
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.encodeURLPath
import io.ktor.http.takeFrom
import kotlinx.serialization.json.Json

/**
 * platformAssembly supplies the logger, config storage and force-update mapper; isDebug decides
 * whether the HTTP clients built here install their logging features.
 */
internal class AssemblyImpl(val platformAssembly: PlatformAssembly, val isDebug: Boolean) : Assembly {

    /**
     * Returns a fresh Json on every call; ignoreUnknownKeys drops response fields the models lack
     * instead of failing, and isLenient relaxes strict JSON syntax checks.
     */
    fun createJson() = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    private fun createVideoMapper() = VideoMapper()
    /**
     * The competitions mapper is created anew here, so each config mapper has its own instance.
     */
    private fun createConfigMapper() = ConfigMapper(
        platformAssembly.createForceUpdateMapper(),
        createCompetitionsMapper()
    )

    private fun createCompetitionsMapper() = CompetitionMapper()
    private fun createKenticoNewsMapper() = KenticoNewsMapper(createJson(), KenticoImageMapper())

    /**
     * baseUrl null means request urls are used exactly as given; block, when present, runs last,
     * after JSON, logging and base-url setup.
     */
    private fun createBaseHttpClient(
        json: Json,
        appLogger: AppLogger,
        baseUrl: String?,
        isDebug: Boolean,
        block: (HttpClientConfig<*>.() -> Unit)? = null
    ) = HttpClient {
        install(JsonFeature) {
            serializer = KotlinxSerializer(json)
            // Besides the default JSON content type, responses labelled text/html are also handed
            // to the JSON serializer.
            accept(ContentType.Text.Html)
        }

        // Both logging features exist only in debug clients; release clients log nothing through
        // appLogger.
        if (isDebug) {
            install(Logging) {
                logger = object : Logger {
                    override fun log(message: String) {
                        appLogger.logD(message)
                    }
                }
                // HEADERS logs request and response lines with their headers, but not bodies.
                level = LogLevel.HEADERS
            }
            install(NetcoCurlInterceptor) {
                enableLogging = isDebug
                logger = object : CurlLogger {
                    override fun log(message: String) {
                        appLogger.logD(message)
                    }
                }
            }
        }

        if (baseUrl != null) {
            defaultRequest {
                addConnectionCloseHeader()
                // Prefix the request path with the base url
                url {
                    val newPath = this.encodedPath.trimStart('/').encodeURLPath()
                    takeFrom(baseUrl)
                    encodedPath += newPath
                }
            }
        }

        // Runs after the built-in setup, so repository-specific settings can rely on JSON and
        // logging already being installed.
        block?.invoke(this)
    }

    /**
     * This client gets no base url, so the url handed to ConfigRepositoryImpl must be complete.
     */
    override fun createConfigRepository(
        url: String,
        authorizationHeader: String
    ): ConfigRepository = ConfigRepositoryImpl(
        url,
        platformAssembly.getConfigStorage(createJson()),
        createConfigMapper(),
        createBaseHttpClient(createJson(), platformAssembly.createLogger(), null, isDebug) {
            // Sends the account key on every request this client makes.
            defaultRequest {
                header("x-account-key", authorizationHeader)
            }
        }
    )

    /**
     * The soccer client combines base-url prefixing with a JWT header and its own mappers from
     * SoccerMapperFactory.
     */
    override fun createSoccerRepository(
        baseUrl: String,
        encrypt: NativeEncrypt,
        localeManager: LocaleManager
    ): SoccerRepository {
        return SoccerRepositoryImpl(
            SoccerStandingsMapper(),
            SoccerMapperFactory.createMatchMapper(),
            SoccerMapperFactory.createCommonMapper(),
            PerformClubLogosMapper(),
            createBaseHttpClient(createJson(), platformAssembly.createLogger(), baseUrl, isDebug) {
                // With expectSuccess off, non-2xx responses come back as normal responses instead
                // of throwing, so SoccerRepositoryImpl has to check status itself.
                expectSuccess = false
                defaultRequest {
                    header(
                        "x-jwt-authorization",
                        "YOUR_JWT_TOKEN"
                    )
                }
            },
            localeManager,
            PlayerApiMapper()
        )
    }

    /**
     * Gets its own ExactTime instance, separate from those built for the home screen.
     */
    override fun createSoccerInteractor(soccerRepo: SoccerRepository): SoccerInteractor =
        SoccerInteractor(soccerRepo, createExactTime())

    override fun createMatchCenterInteractor(soccerRepo: SoccerRepository): MatchCenterInteractor =
        MatchCenterInteractor(soccerRepo)

    override fun createLiveTextInteractor(soccerRepo: SoccerRepository): LiveTextInteractor =
        LiveTextInteractor(soccerRepo)

    /**
     * Video requests need no extra headers, so no configuration block is passed.
     */
    override fun createVideoRepository(baseUrl: String): VideoRepository =
        VideoRepositoryImpl(
            createBaseHttpClient(createJson(), platformAssembly.createLogger(), baseUrl, isDebug),
            createVideoMapper()
        )

    override fun createNewsRepository(
        url: String,
        configRepo: ConfigRepository
    ): NewsRepository {
        // NewsMapper receives the same config repository instance the caller passed in.
        return NewsRepositoryImpl(
            createBaseHttpClient(createJson(), platformAssembly.createLogger(), url, isDebug),
            NewsMapper(configRepo)
        )
    }

    override fun createKenticoContentRepository(
        baseUrl: String,
        authorizationHeader: String,
        localeManager: LocaleManager
    ): KenticoContentRepository {
        // One gallery mapper serves both the header-info mapper and the repository.
        val galleryMapper = GalleryMapper(KenticoImageMapper())
        // headerInfoMapper is shared by HomeStructureMapper and the repository, while
        // createKenticoNewsMapper is called twice, so the header mapper and the repository use
        // different news mapper instances.
        val headerInfoMapper = HeaderInfoMapper(createJson(), createKenticoNewsMapper(), galleryMapper)
        return KenticoContentRepositoryImpl(
            createBaseHttpClient(createJson(), platformAssembly.createLogger(), baseUrl, isDebug) {
                defaultRequest {
                    header("x-account-key", authorizationHeader)
                }
            },
            localeManager,
            galleryMapper,
            createKenticoNewsMapper(),
            HomeStructureMapper(headerInfoMapper),
            headerInfoMapper,
            KenticoPlayerMapper()
        )
    }

    /**
     * Wires the home screen's sub-interactors to the shared repositories; each repository instance
     * passed in is reused by every sub-interactor that takes it.
     */
    override fun createHomeInteractor(
        configRepo: ConfigRepository,
        soccerRepo: SoccerRepository,
        videoRepo: VideoRepository,
        newsRepo: NewsRepository,
        kenticoRepo: KenticoContentRepository
    ): HomeInteractor = HomeInteractor(
        HomeStructureInteractor(soccerRepo, kenticoRepo),
        HomeHeaderInteractor(kenticoRepo, videoRepo, newsRepo, configRepo),
        HomeResultsInteractor(configRepo, soccerRepo, HomeActiveMatchRule(createExactTime())),
        HomeKenticoContentInteractor(kenticoRepo),
        HomeNewsInteractor(newsRepo),
        HomeVideosInteractor(videoRepo),
        HomeStandingsInteractor(soccerRepo),
        configRepo,
        createExactTime()
    )

    override fun createSquadInteractor(
        soccerRepo: SoccerRepository,
        kenticoRepo: KenticoContentRepository,
        configRepo: ConfigRepository
    ): SquadInteractor = SquadInteractor(soccerRepo, kenticoRepo, configRepo)

    /**
     * Builds a new ExactTimeImpl on each call, backed by config storage obtained with a fresh
     * Json.
     */
    override fun createExactTime(): ExactTime = ExactTimeImpl(platformAssembly.getConfigStorage(createJson()))

    /**
     * Uses the caller's Kentico and news repositories unchanged; no mappers or clients are created
     * here.
     */
    override fun createGetNewsInteractor(
        kenticoRepo: KenticoContentRepository,
        newsRepo: NewsRepository
    ): GetNewsInteractor = GetNewsInteractor(kenticoRepo, newsRepo)
}
