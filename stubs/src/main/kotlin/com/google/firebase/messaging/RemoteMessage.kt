/*
 * Stand-in for RemoteMessage (com.google.firebase:firebase-messaging), which is not served here:
 * a push message read from the extras it arrives with, as the real one is. The notification
 * payload is under the "gcm.notification." keys; every other key not reserved for the transport
 * is the data payload.
 */
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    /** The data payload: the keys the transport does not reserve, with their values. */
    val data: Map<String, String>
        get() = bundle.keySet()
            .filterNot { key -> RESERVED_PREFIXES.any { key.startsWith(it) } || key in RESERVED_KEYS }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    /** The notification payload, or null when the message has none. */
    val notification: Notification?
        get() = Notification(bundle.getString(NOTIFICATION_PREFIX + "title"), bundle.getString(NOTIFICATION_PREFIX + "body"))
            .takeIf { it.title != null || it.body != null }

    class Notification internal constructor(val title: String?, val body: String?)

    private companion object {
        const val NOTIFICATION_PREFIX = "gcm.notification."
        val RESERVED_PREFIXES = listOf("google.", "gcm.")
        val RESERVED_KEYS = setOf("from", "message_type", "collapse_key")
    }
}
