/*
 * Stand-in for FirebaseMessagingService (com.google.firebase:firebase-messaging), which is not
 * served here: the service the app extends to receive push messages. As the real one, it is
 * started with the action com.google.firebase.MESSAGING_EVENT and the message in the intent's
 * extras, and hands the message to [onMessageReceived].
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    /** Called for each push message that arrives. */
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    /** Called when the app instance gets a new registration token. */
    open fun onNewToken(token: String) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_MESSAGING_EVENT) {
            // This runs on the main thread here. The real service calls it on a background thread.
            onMessageReceived(RemoteMessage(intent.extras ?: android.os.Bundle()))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
    }
}
