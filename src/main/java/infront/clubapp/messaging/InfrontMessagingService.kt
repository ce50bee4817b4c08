/*
 * Turns incoming Firebase messages into system notifications that open a deep link or the app when
 * tapped. onMessageReceived takes the title, the body and an optional deeplink from the message.
 * It asks getLaunchIntent for the tap target, wraps that in a PendingIntent and posts the
 * notification on the channel given by the open channel getters. Subclasses can override these
 * three open methods to change the target or the channel.
 */
package infront.clubapp.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galvimex.coreui.utils.web.ActivityHolder
import com.galvimex.kotlin.extensions.getColorInt
import org.koin.core.KoinComponent
import org.koin.core.inject
import kotlin.random.Random

open class InfrontMessagingService : FirebaseMessagingService(), KoinComponent {

    private val activityHolder by inject<ActivityHolder>()

    /**
     * Uses the first target available: an intent carrying only the deep link URI, otherwise one
     * for the class of the current activity, otherwise the package's launch intent; the final !!
     * throws if the package has none.
     */
    open fun getLaunchIntent(uri: Uri?): Intent =
            uri?.let {
                Intent().apply {
                    data = uri
                }
            } ?: activityHolder.currentActivity?.let { act ->
                Intent(this, act::class.java)
            } ?: packageManager.getLaunchIntentForPackage(packageName)!!

    open fun getNotificationChannelId() = "$packageName.notification"
    open fun getNotificationChannelName() = NOTIFICATION_CHANNEL

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Notification payload fields take priority over data fields; if title or body is missing
        // from both, the message is dropped without a notification.
        val title = remoteMessage.notification?.title ?: remoteMessage.data["title"] ?: return
        val body = remoteMessage.notification?.body ?: remoteMessage.data["body"] ?: return
        // Any exception from parsing leaves deeplink null, which sends getLaunchIntent to its
        // fallbacks.
        val deeplink = try {
            Uri.parse(remoteMessage.data["deeplink"])
        } catch (e: Exception) {
            null
        }
        // A random id from 1000 to 9999 lets separate messages appear as separate notifications; a
        // repeated id replaces the earlier one.
        val id = Random.nextInt(1000, 10000)
        // Every notification uses request code 10 with FLAG_ONE_SHOT, so the pending intent can be
        // sent only once.
        val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_REQUEST_CODE, getLaunchIntent(deeplink), PendingIntent.FLAG_ONE_SHOT)
        val notificationBuilder = NotificationCompat.Builder(this, getNotificationChannelId())
                .setSmallIcon(R.drawable.firebase_notification_small_icon)
                .setColor(getColorInt(R.color.firebase_notification_tint_color))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26 on; the channel is created with default importance on
        // every message, before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(getNotificationChannelId(),
                    getNotificationChannelName(), NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(id, notificationBuilder.build())
    }

    /**
     * The token is only passed to the base class; nothing here stores or sends it.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    companion object {
        private const val NOTIFICATION_REQUEST_CODE = 10
        const val NOTIFICATION_CHANNEL = "Notification"
    }

}
