package infront.clubapp.sampdoria

import infront.clubapp.shared.TestServer
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The application the tests run (robolectric.properties): the manifest's SampdoriaApp, with the
 * local server started before it so that BuildConfig points at the server, and the Koin it starts
 * for each test stopped after the test.
 */
class TestSampdoriaApp : SampdoriaApp(), TestLifecycleApplication {

    override fun onCreate() {
        // This must stay above super.onCreate(), which starts the app's Koin and so reads
        // BuildConfig.
        TestServer.start()
        super.onCreate()
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    /**
     * This clears the Koin the application started, so each test begins without one.
     */
    override fun afterTest(method: Method) = stopKoin()
}
