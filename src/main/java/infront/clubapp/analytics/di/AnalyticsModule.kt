/*
 * Builds a Koin module that registers one shared FirebaseAnalytics instance and binds each
 * screen's analytics interface to its implementation. Every definition is a single, so Koin
 * creates each object once, on first request, and reuses it after that. Each implementation gets
 * its one constructor argument from get(), which Koin resolves by the parameter's type.
 */
package infront.clubapp.analytics.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import infront.clubapp.analytics.GalleryAnalyticsImpl
import infront.clubapp.analytics.HomeAnalyticsImpl
import infront.clubapp.analytics.LineupsAnalyticsImpl
import infront.clubapp.analytics.LiveTextAnalyticsImpl
import infront.clubapp.analytics.MenuAnalyticsImpl
import infront.clubapp.analytics.NewsAnalyticsImpl
import infront.clubapp.analytics.PlayerDetailsAnalyticsImpl
import infront.clubapp.analytics.ScheduleAnalyticsImpl
import infront.clubapp.analytics.SquadAnalyticsImpl
import infront.clubapp.analytics.StandingsAnalyticsImpl
import infront.clubapp.analytics.VideoAnalyticsImpl
import infront.clubapp.gallery.analytics.GalleryAnalytics
import infront.clubapp.home.HomeAnalytics
import infront.clubapp.lineups.analytics.LineupsAnalytics
import infront.clubapp.livetext.analytics.LiveTextAnalytics
import infront.clubapp.menu.analytics.MenuAnalytics
import infront.clubapp.news.analytics.NewsAnalytics
import infront.clubapp.playerdetails.analytics.PlayerDetailsAnalytics
import infront.clubapp.schedule.analytics.ScheduleAnalytics
import infront.clubapp.squad.analytics.SquadAnalytics
import infront.clubapp.standings.analytics.StandingAnalytics
import infront.clubapp.video.analytics.VideoAnalytics
import org.koin.dsl.module

val analyticsModule = module {

    // Resolving this definition requires a Context in the Koin graph. Without one, Koin throws an
    // error at first lookup.
    single { FirebaseAnalytics.getInstance(get<Context>()) }

    // The type argument registers the definition under the interface only. Asking Koin for
    // HomeAnalyticsImpl directly would fail to resolve.
    single<HomeAnalytics> { HomeAnalyticsImpl(get()) }

    single<MenuAnalytics> { MenuAnalyticsImpl(get()) }

    single<NewsAnalytics> { NewsAnalyticsImpl(get()) }
    single<VideoAnalytics> { VideoAnalyticsImpl(get()) }
    single<GalleryAnalytics> { GalleryAnalyticsImpl(get()) }
    single<ScheduleAnalytics> { ScheduleAnalyticsImpl(get()) }
    single<StandingAnalytics> { StandingsAnalyticsImpl(get())}
    single<SquadAnalytics> { SquadAnalyticsImpl(get()) }
    single<LiveTextAnalytics> { LiveTextAnalyticsImpl(get()) }
    single<LineupsAnalytics> { LineupsAnalyticsImpl(get()) }

    // Follows the same pattern as above: one shared instance, looked up by its interface.
    single<PlayerDetailsAnalytics> { PlayerDetailsAnalyticsImpl(get()) }
}
