/*
 * Application entry point: enables Crashlytics collection, starts Koin with the app's dependency
 * modules, and then wires the objects that need the container. The two injected managers resolve
 * lazily through Koin, so they are only touched after startKoin has run.
 */
package infront.clubapp.sampdoria

import android.app.Application

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galvimex.coreui.di.coreUiModule
import com.galvimex.coreui.utils.DayNightManager
import com.galvimex.coreui.utils.web.ActivityHolder

import infront.clubapp.analytics.di.analyticsModule
import infront.clubapp.home.di.homeUiModule
import infront.clubapp.main.di.interactorsModule
import infront.clubapp.main.di.navigationModule
import infront.clubapp.matchcenter.di.matchCenterUiModule
import infront.clubapp.matchui.di.matchUiModule
import infront.clubapp.mediaui.di.mediaUiModule
import infront.clubapp.messaging.FirebaseNotificationManager
import infront.clubapp.messaging.di.firebaseNotificationModule
import infront.clubapp.sampdoria.di.appConfigModule
import infront.clubapp.sampdoria.di.repositoriesModule
import infront.clubapp.season.di.seasonUiModule
import infront.clubapp.shared.di.coreModule

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

open class SampdoriaApp : Application() {

    /**
     * Lazy Koin delegates; reading them before startKoin in onCreate would fail, because the
     * container would not exist yet.
     */
    private val dayNightManager: DayNightManager by inject()
    private val firebaseNotificationManager: FirebaseNotificationManager by inject()

    override fun onCreate() {
        super.onCreate()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Each module listed here feeds the same container, so every later get or inject in the
        // app resolves from this set.
        val koin = startKoin {
            androidContext(this@SampdoriaApp)
            modules(
                appConfigModule,
                coreModule,
                coreUiModule,
                repositoriesModule,
                interactorsModule,
                navigationModule,
                seasonUiModule,
                mediaUiModule,
                homeUiModule,
                matchUiModule,
                analyticsModule,
                firebaseNotificationModule,
                matchCenterUiModule
            )
        }.koin

        // ActivityHolder is passed as lifecycle callbacks, so it is notified of activity lifecycle
        // events from here on.
        registerActivityLifecycleCallbacks(
            koin.get<ActivityHolder>()
        )

        // Both init calls come last, after the container is started and the callbacks are
        // registered.
        dayNightManager.init()
        firebaseNotificationManager.init()
    }
}
