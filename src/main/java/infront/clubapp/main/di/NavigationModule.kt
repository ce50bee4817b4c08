/*
 * Registers a Koin module that tells the dependency container which implementation to build for
 * each navigator interface and for deep-link mapping. Each factory creates a new instance every
 * time its type is requested. The one exception is DeepLinkHolder, which is a single, so every
 * HomeNavigatorImpl receives the same holder.
 */
package infront.clubapp.main.di

import infront.clubapp.main.deeplink.DeepLinkMapperImpl
import infront.clubapp.main.navigation.GalleryNavigatorImpl
import infront.clubapp.main.navigation.HomeNavigatorImpl
import infront.clubapp.main.navigation.MainNavigatorImpl
import infront.clubapp.main.navigation.MoreNavigatorImpl
import infront.clubapp.main.navigation.NewsContainerNavigatorImpl
import infront.clubapp.main.navigation.NewsDetailsNavigatorImpl
import infront.clubapp.main.navigation.NewsNavigatorImpl
import infront.clubapp.main.navigation.SeasonNavigatorImpl
import infront.clubapp.main.navigation.SplashNavigatorImpl
import infront.clubapp.main.navigation.VideoNavigatorImpl
import infront.clubapp.navigation.deeplink.DeepLinkHolder
import infront.clubapp.navigation.deeplink.DeepLinkMapper
import infront.clubapp.navigation.home.HomeNavigator
import infront.clubapp.navigation.main.MainNavigator
import infront.clubapp.navigation.news.GalleryNavigator
import infront.clubapp.navigation.news.NewsContainerNavigator
import infront.clubapp.navigation.news.NewsDetailsNavigator
import infront.clubapp.navigation.news.NewsNavigator
import infront.clubapp.navigation.news.VideoNavigator
import infront.clubapp.navigation.season.SeasonNavigator
import infront.clubapp.navigation.settings.SettingsNavigator
import infront.clubapp.navigation.splash.SplashNavigator
import org.koin.dsl.module

/**
 * run only returns the module built inside it, and the module is created once when this top-level
 * property is initialized.
 */
val navigationModule = kotlin.run {
    module {
        factory<SplashNavigator> {
            SplashNavigatorImpl()
        }

        factory<MainNavigator> {
            MainNavigatorImpl()
        }

        factory<SeasonNavigator> {
            SeasonNavigatorImpl()
        }

        factory<HomeNavigator> {
            // The DeepLinkHolder is looked up at the moment this is created, so it does not matter
            // that its single is declared further down.
            HomeNavigatorImpl(
                get<DeepLinkHolder>(),
            )
        }
        factory<NewsNavigator> {
            NewsNavigatorImpl()
        }
        factory<NewsDetailsNavigator> {
            NewsDetailsNavigatorImpl()
        }
        factory<VideoNavigator> {
            VideoNavigatorImpl()
        }
        factory<GalleryNavigator> {
            GalleryNavigatorImpl()
        }
        factory<NewsContainerNavigator> {
            NewsContainerNavigatorImpl()
        }
        // Code must request SettingsNavigator to get this binding, because there is no binding
        // under a MoreNavigator type.
        factory<SettingsNavigator> {
            MoreNavigatorImpl()
        }

        // The type is inferred as DeepLinkHolder, and one instance is created on first request and
        // kept for the container's lifetime.
        single {
            DeepLinkHolder()
        }

        factory<DeepLinkMapper> {
            DeepLinkMapperImpl()
        }
    }
}
