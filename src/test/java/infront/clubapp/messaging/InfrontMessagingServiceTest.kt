package infront.clubapp.messaging

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.galvimex.coreui.utils.web.ActivityHolder
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfrontMessagingServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun startKoinAsTheAppDoes() {
        // Stops any Koin still running, since startKoin fails when one is already started.
        stopKoin()
        startKoin {
            androidContext(app)
            // The ActivityHolder binding of coreUiModule, which is not in the build yet.
            modules(module { single { ActivityHolder() } })
        }
        // The holder has to see activity lifecycles so the data-only message can target the
        // current activity.
        app.registerActivityLifecycleCallbacks(get(ActivityHolder::class.java) as Application.ActivityLifecycleCallbacks)
    }

    @After
    fun stop() = stopKoin()

    private fun receive(vararg extras: Pair<String, String>): Notification {
        val service = Robolectric.buildService(InfrontMessagingService::class.java).create().get()
        // Keys with the "gcm.notification." prefix form the notification part of the message.
        // Other keys are plain data.
        service.onMessageReceived(RemoteMessage(Bundle().apply { extras.forEach { putString(it.first, it.second) } }))
        // single() fails when no notification, or more than one, was posted.
        return shadowOf(notificationManager).allNotifications.single()
    }

    @Test
    fun messageWithDeepLinkPostsNotificationOnTheAppChannelThatOpensTheLink() {
        val notification = receive(
            "gcm.notification.title" to "Match day",
            "gcm.notification.body" to "Kick-off at 18:00",
            "deeplink" to "clubapp://matchcenter/42"
        )

        assertEquals("${app.packageName}.notification", notification.channelId)
        assertEquals("Match day", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(Uri.parse("clubapp://matchcenter/42"), shadowOf(notification.contentIntent).savedIntent.data)
    }

    @Test
    fun dataOnlyMessageWithoutDeepLinkOpensTheCurrentScreen() {
        // setup() resumes the activity, so the holder records it as the current one.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val notification = receive("title" to "News", "body" to "A new signing")

        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(activity.componentName, intent.component)
        assertTrue(intent.data == null)
    }

    @Test
    fun messageWithoutBodyShowsNothing() {
        // receive() is not used here because its single() would throw when nothing is posted.
        Robolectric.buildService(InfrontMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "No body") }))

        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
    }
}
