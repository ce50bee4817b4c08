package infront.clubapp.shared

import infront.clubapp.sampdoria.di.appConfigModule
import infront.clubapp.sampdoria.di.repositoriesModule
import infront.clubapp.shared.di.coreModule
import infront.clubapp.stubs.server.LocalServer
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.RuntimeEnvironment

/**
 * The one local server of this class loader (Robolectric gives each sandbox its own), started on
 * a free port on first use, with its URLs set as the system properties BuildConfig reads. Call
 * [start] before anything reads BuildConfig.
 */
object TestServer {

    /**
     * lazy makes the first access start the server and publish its URLs. Every later access
     * returns the same instance.
     */
    private val server: LocalServer by lazy {
        LocalServer().start().also { server ->
            server.urls.forEach { (name, url) -> System.setProperty(name, url) }
        }
    }

    /** This server's address, e.g. `http://127.0.0.1:41234`. */
    val address: String get() = "http://127.0.0.1:${start().port}"

    fun start(): LocalServer = server

    /**
     * Starts the server, then, in place of the app's Koin, one with the app's core, config and
     * repository modules (plus [modules]) on the Robolectric application. Stop it with `stopKoin()`
     * after the test.
     */
    fun startKoin(vararg modules: Module): KoinApplication {
        // The server starts first, so the modules below see its URLs through BuildConfig.
        start()
        // Koin's startKoin throws while another Koin is running, so the application's one is
        // stopped first.
        stopKoin()
        return startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(coreModule, appConfigModule, repositoriesModule) + modules)
        }
    }
}
