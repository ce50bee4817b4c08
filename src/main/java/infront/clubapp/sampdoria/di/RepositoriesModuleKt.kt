/*
 * Registers the app's repositories with Koin, each built on first request by the container's
 * Assembly and pointed at a URL from BuildConfig or from the CONFIG_URL qualifier. NewsRepository
 * and ConfigProvider receive the same ConfigRepository singleton, so resolving either first builds
 * that repository.
 */
@file:JvmName("RepositoriesModuleKt")

package infront.clubapp.sampdoria.di

import infront.clubapp.sampdoria.BuildConfig
import infront.clubapp.shared.assembly.Assembly
import infront.clubapp.shared.data.config.ConfigProvider
import infront.clubapp.shared.data.signing.NativeEncryptImpl
import infront.clubapp.shared.di.CONFIG_URL
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import infront.clubapp.shared.domain.repositories.media.KenticoContentRepository
import infront.clubapp.shared.domain.repositories.news.NewsRepository
import infront.clubapp.shared.domain.repositories.soccer.SoccerRepository
import infront.clubapp.shared.domain.repositories.video.VideoRepository
import infront.clubapp.shared.utils.AppLocaleManager
import org.koin.core.module.Module
import org.koin.dsl.module

public val repositoriesModule: Module = module(createdAtStart = false, override = false) { 
  single<ConfigRepository> { 
    // Resolves the String bound under the CONFIG_URL qualifier; Koin throws at first resolution if
    // no such binding exists.
    val configUrl: String = get(CONFIG_URL)
    val channelId: String = "YOUR_CHANNEL_ID"
    get<Assembly>().createConfigRepository(configUrl, channelId)
  }
  single<SoccerRepository> { 
    val soccerUrl: String = BuildConfig.OPTA_BASE_URL
    // A fresh NativeEncryptImpl is built here, once, since the singleton block runs only once.
    get<Assembly>().createSoccerRepository(soccerUrl, NativeEncryptImpl(), AppLocaleManager)
  }
  single<VideoRepository> { 
    val videoUrl: String = BuildConfig.YOUTUBE_BASE_URL
    get<Assembly>().createVideoRepository(videoUrl)
  }
  single<NewsRepository> { 
    val newsUrl: String = BuildConfig.NEWS_BASE_URL
    // Reuses the ConfigRepository singleton rather than building a second one.
    get<Assembly>().createNewsRepository(newsUrl, get<ConfigRepository>())
  }
  single<ConfigProvider> { 
    val configRepository: ConfigRepository = get()
    ConfigProvider(configRepository)
  }
  single<KenticoContentRepository> { 
    val kenticoUrl: String = BuildConfig.KENTICO_URL
    // Uses the same channel id literal as the config repository.
    val channelId: String = "YOUR_CHANNEL_ID"
    get<Assembly>().createKenticoContentRepository(kenticoUrl, channelId, AppLocaleManager)
  }
}
