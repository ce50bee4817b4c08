package infront.clubapp.messaging

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import infront.clubapp.shared.domain.utils.LocaleManager
import infront.clubapp.shared.utils.prefs.PrefsUtilsImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FirebaseNotificationManagerTest {

    private val prefs = PrefsUtilsImpl(RuntimeEnvironment.getApplication())
    /**
     * This is a var so a test can change the app language between init calls.
     */
    private var appLang = "it"
    private val manager = FirebaseNotificationManager(prefs, object : LocaleManager {
        override fun getCurrentLang() = appLang
    }, "production", "sampdoria")

    /**
     * The topic set is read again on every access.
     */
    private val topics get() = Firebase.messaging.subscribedTopics

    @Test
    fun topicTurnedOffInThePreferencesIsUnsubscribedOnTheNextInit() {
        manager.init()
        assertTrue(topics.containsAll(listOf("sampdoria_exclusivecontent", "sampdoria_gallerycontent",
            "sampdoria_matches_general", "sampdoria_matches_goals", "sampdoria_matches_events", "production")))

        // init reads the preferences on every call, so a topic switched off here is left on the
        // next call.
        prefs.isGalleriesNotif = false
        manager.init()

        assertFalse("sampdoria_gallerycontent" in topics)
        assertTrue("sampdoria_exclusivecontent" in topics)
    }

    @Test
    fun languageTopicFollowsTheAppLanguage() {
        // For "de", the "english" topic is expected.
        appLang = "de"
        manager.init()
        assertTrue("english" in topics)

        appLang = "it"
        manager.init()

        assertTrue("italian" in topics)
        // Changing the language must also leave the previous language's topic.
        assertFalse("english" in topics)
    }
}
