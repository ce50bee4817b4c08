/*
 * Declares the factory contract that builds the shared data repositories and the domain
 * interactors on top of them. Repositories are built from URLs, authorization headers, a locale
 * manager or an encrypter. The interactor factories then take those repository objects as
 * arguments, so callers build the data layer first. Several interactors draw on the same
 * repository types; for example, SoccerRepository feeds the live text, match center, soccer, squad
 * and home interactors.
 */
package infront.clubapp.shared.assembly

import com.galvimex.kmm.signing.NativeEncrypt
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
import infront.clubapp.shared.domain.utils.ExactTime
import infront.clubapp.shared.domain.utils.LocaleManager

interface Assembly {
    // domain
    fun createLiveTextInteractor(soccerRepo: SoccerRepository): LiveTextInteractor
    fun createMatchCenterInteractor(soccerRepo: SoccerRepository): MatchCenterInteractor
    fun createSoccerInteractor(soccerRepo: SoccerRepository): SoccerInteractor
    fun createSquadInteractor(
        soccerRepo: SoccerRepository,
        kenticoRepo: KenticoContentRepository,
        configRepo: ConfigRepository,
    ): SquadInteractor
    fun createGetNewsInteractor(kenticoRepo: KenticoContentRepository, newsRepo : NewsRepository): GetNewsInteractor
    /**
     * Needs all five repository types, so every repository factory except the video one's
     * dependencies must already have run before this call.
     */
    fun createHomeInteractor(
        configRepo: ConfigRepository,
        soccerRepo: SoccerRepository,
        videoRepo: VideoRepository,
        newsRepo : NewsRepository,
        kenticoRepo: KenticoContentRepository,
    ): HomeInteractor

    // data
    fun createConfigRepository(url: String, authorizationHeader: String): ConfigRepository
    /**
     * Takes an already built ConfigRepository, so createConfigRepository has to be called before
     * this factory.
     */
    fun createNewsRepository(url: String, configRepo: ConfigRepository): NewsRepository
    fun createVideoRepository(baseUrl: String): VideoRepository
    fun createKenticoContentRepository(
        baseUrl: String, authorizationHeader: String, localeManager: LocaleManager,
    ): KenticoContentRepository
    /**
     * Unlike the other repositories, this one also receives a NativeEncrypt alongside its base URL
     * and locale manager.
     */
    fun createSoccerRepository(
        baseUrl: String, encrypt: NativeEncrypt, localeManager: LocaleManager,
    ): SoccerRepository

    /**
     * Needs no arguments, so it can be created independently of every repository.
     */
    fun createExactTime(): ExactTime
}
