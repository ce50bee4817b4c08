package infront.clubapp.splash

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galvimex.coreui.utils.web.ActivityHolder
import com.galvimex.coreui.utils.web.WebUtilsImpl
import infront.clubapp.main.MainActivity
import infront.clubapp.main.deeplink.DeepLinkMapperImpl
import infront.clubapp.main.navigation.SplashNavigatorImpl
import infront.clubapp.navigation.deeplink.DeepLinkHolder
import infront.clubapp.navigation.deeplink.DeepLinkMapper
import infront.clubapp.navigation.splash.SplashNavigator
import infront.clubapp.sampdoria.BuildConfig
import infront.clubapp.shared.assembly.PlatformAssembly
import infront.clubapp.shared.data.config.CompetitionMapper
import infront.clubapp.shared.data.config.ConfigMapper
import infront.clubapp.shared.data.config.ConfigRepositoryImpl
import infront.clubapp.shared.di.BG_DISPATCHER
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import infront.clubapp.shared.utils.WebUtils
import infront.clubapp.stubs.server.LocalServer
import io.ktor.client.HttpClient
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** One local server per class loader, its URLs set before BuildConfig is first read. */
object SampleServer {
    val server: LocalServer by lazy {
        LocalServer().start().also { it.urls.forEach { (name, url) -> System.setProperty(name, url) } }
    }
}

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startKoin() {
        SampleServer.server
        stopKoin()
        startKoin {
            androidContext(app)
            modules(module {
                factory<CoroutineDispatcher>(BG_DISPATCHER) { Dispatchers.IO }
                single { DeepLinkHolder() }
                factory<DeepLinkMapper> { DeepLinkMapperImpl() }
                factory<SplashNavigator> { SplashNavigatorImpl() }
                factory<WebUtils> { WebUtilsImpl(get(), ActivityHolder()) }
                single<ConfigRepository> {
                    val json = Json { ignoreUnknownKeys = true; isLenient = true }
                    val platform = PlatformAssembly(get(), false)
                    ConfigRepositoryImpl(
                        BuildConfig.CONFIG_URL,
                        platform.getConfigStorage(json),
                        ConfigMapper(platform.createForceUpdateMapper(), CompetitionMapper()),
                        HttpClient { install(JsonFeature) { serializer = KotlinxSerializer(json) } }
                    )
                }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    /** Starts the launcher as the app runs at [versionCode] and lets it load until [done]. */
    private fun launch(versionCode: Long, done: (SplashActivity) -> Boolean): SplashActivity {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = versionCode
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(200) {
            if (done(activity)) return activity
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return activity
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as? AlertDialog

    @Test
    fun upToDateAppGoesFromSplashToMain() {
        val splash = launch(169) { shadowOf(it).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun appBelowCurrentVersionOffersUpdateOrLater() {
        launch(165) { dialog() != null }
        val dialog = dialog()!!
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
    }

    @Test
    fun appBelowMinimumVersionOnlyOffersUpdate() {
        val splash = launch(150) { dialog() != null }
        val dialog = dialog()!!
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        assertFalse(shadowOf(splash).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name)
    }
}
