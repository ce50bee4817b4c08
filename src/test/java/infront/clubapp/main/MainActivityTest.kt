/*
 * Runs MainActivity with a minimal Koin graph. Every app screen outside the main, onboarding and
 * navigation packages is replaced by a placeholder fragment. The swap is installed through
 * activity lifecycle callbacks, registered before Koin starts and removed after it stops, so each
 * activity built in a test gets it before creating fragments. Tests set connectivity through the
 * shadowed ConnectivityManager and read the shown screen from the main nav host's controller.
 */
package infront.clubapp.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import infront.clubapp.main.navigation.MainNavigatorImpl
import infront.clubapp.navigation.deeplink.DeepLinkHolder
import infront.clubapp.navigation.main.MainNavigator
import infront.clubapp.shared.di.BG_DISPATCHER
import infront.clubapp.shared.utils.InfrontConnectionManager
import infront.clubapp.shared.utils.prefs.PrefsUtils
import infront.clubapp.shared.utils.prefs.PrefsUtilsImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The main screen from its activity. A placeholder stands in for each tab's screens, so the main
 * screen is tested without their data.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * An empty TextView gives the navigation a real view without loading any tab's data.
     */
    class ScreenPlaceholder : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context)
    }

    private val app = RuntimeEnvironment.getApplication()

    private val placeholders = object : Application.ActivityLifecycleCallbacks {
        // Runs before the activity's onCreate, so the factory is in place before any fragment is
        // created.
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            (activity as FragmentActivity).supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                // For example, a class under infront.clubapp.home becomes a placeholder. Classes
                // under infront.clubapp.main., and NavHostFragment from androidx, are created as
                // usual.
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    if (className.startsWith("infront.clubapp.") &&
                        listOf("main.", "onboarding.", "navigation.").none { className.startsWith("infront.clubapp.$it") }
                    ) {
                        ScreenPlaceholder()
                    } else {
                        super.instantiate(classLoader, className)
                    }
            }
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    @Before
    fun startKoin() {
        app.registerActivityLifecycleCallbacks(placeholders)
        // Clears any Koin left by an earlier test, since starting twice throws.
        stopKoin()
        startKoin {
            androidContext(app)
            // Binds only what the main screen itself needs: a background dispatcher, the deep-link
            // holder, the main navigator, preferences and the connection manager.
            modules(module {
                factory<CoroutineDispatcher>(BG_DISPATCHER) { Dispatchers.IO }
                single { DeepLinkHolder() }
                factory<MainNavigator> { MainNavigatorImpl() }
                single<PrefsUtils> { PrefsUtilsImpl(get()) }
                single { InfrontConnectionManager(get()) }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        // Unregistering keeps the placeholder factory from reaching activities in later tests on
        // the same application.
        app.unregisterActivityLifecycleCallbacks(placeholders)
    }

    /**
     * Advances the main looper by one second of simulated time, running whatever falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun setOnline(online: Boolean) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A fresh capabilities object has no transport; only the online case adds Wi-Fi.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Applied to the currently active network.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Null while the nav controller has no current destination.
     */
    private fun shownScreen(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun onboardingShowsOnTheFirstStartOnly() {
        setOnline(true)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(R.id.onBoarding, shownScreen(first))

        // The preferences written by the first start persist within the test, so the second
        // activity skips onboarding.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(R.id.mainFragment, shownScreen(second))
    }

    @Test
    fun offlineBannerStaysUntilTheConnectionIsBack() {
        setOnline(false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // The offline banner is a Snackbar, and its text view is found by the Material library's
        // id.
        val banner = controller.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(app.getString(com.galvimex.coreui.R.string.common_no_connection_message), banner.text.toString())

        setOnline(true)
        // The test relies on resume to read the connection again.
        controller.pause().resume()
        idle()
        // Once online, no snackbar text view is left in the activity.
        assertNull(controller.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text))
    }

}
