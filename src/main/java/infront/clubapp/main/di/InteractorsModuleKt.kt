/*
 * Registers with Koin how to build each domain interactor. Each definition looks up the shared
 * Assembly and passes it the repositories that interactor needs, all resolved from the same
 * container. The Assembly and every repository used here must be registered by another loaded
 * module, or resolving these interactors fails at runtime.
 */
package infront.clubapp.main.di

import infront.clubapp.shared.assembly.Assembly
import infront.clubapp.shared.domain.interactors.HomeInteractor
import infront.clubapp.shared.domain.interactors.news.GetNewsInteractor
import infront.clubapp.shared.domain.interactors.soccer.LiveTextInteractor
import infront.clubapp.shared.domain.interactors.soccer.MatchCenterInteractor
import infront.clubapp.shared.domain.interactors.soccer.SoccerInteractor
import infront.clubapp.shared.domain.interactors.soccer.SquadInteractor
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import infront.clubapp.shared.domain.repositories.media.KenticoContentRepository
import infront.clubapp.shared.domain.repositories.news.NewsRepository
import infront.clubapp.shared.domain.repositories.soccer.SoccerRepository
import infront.clubapp.shared.domain.repositories.video.VideoRepository
import org.koin.dsl.module

internal val interactorsModule = module {
    // Because this is a factory rather than a single, every injection of HomeInteractor calls
    // createHomeInteractor again and gets a new instance. The repositories are looked up at that
    // moment, so their own definitions decide whether they are shared.
    factory<HomeInteractor> {
        get<Assembly>().createHomeInteractor(
            configRepo = get<ConfigRepository>(),
            soccerRepo = get<SoccerRepository>(),
            videoRepo = get<VideoRepository>(),
            newsRepo = get<NewsRepository>(),
            kenticoRepo = get<KenticoContentRepository>(),
        )
    }
    factory<SoccerInteractor> {
        get<Assembly>().createSoccerInteractor(
            soccerRepo = get<SoccerRepository>(),
        )
    }
    factory<MatchCenterInteractor> {
        get<Assembly>().createMatchCenterInteractor(
            soccerRepo = get<SoccerRepository>(),
        )
    }
    factory<LiveTextInteractor> {
        get<Assembly>().createLiveTextInteractor(
            soccerRepo = get<SoccerRepository>(),
        )
    }
    // Home and squad are the only interactors here that also receive the config repository.
    factory<SquadInteractor> {
        get<Assembly>().createSquadInteractor(
            configRepo = get<ConfigRepository>(),
            soccerRepo = get<SoccerRepository>(),
            kenticoRepo = get<KenticoContentRepository>(),
        )
    }
    factory<GetNewsInteractor> {
        get<Assembly>().createGetNewsInteractor(
            kenticoRepo = get<KenticoContentRepository>(),
            newsRepo = get<NewsRepository>(),
        )
    }
}
