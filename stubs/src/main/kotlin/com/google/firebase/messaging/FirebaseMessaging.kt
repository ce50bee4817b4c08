/*
 * Stand-in for FirebaseMessaging (com.google.firebase:firebase-messaging), which is not served
 * here: topic subscription. No server is asked; the instance remembers the topics it is
 * subscribed to ([subscribedTopics]) and logs each change (tag "FirebaseMessaging").
 */
package com.google.firebase.messaging

import android.util.Log
import com.google.android.gms.tasks.Task

class FirebaseMessaging private constructor() {

    private val topics = linkedSetOf<String>()

    /** The topics this app instance is subscribed to now, in the order they were subscribed. */
    val subscribedTopics: Set<String>
        @Synchronized get() = topics.toSet()

    @Synchronized
    fun subscribeToTopic(topic: String): Task<Void> {
        // Any topic name is taken here. The real library throws for names outside its allowed
        // pattern.
        topics.add(topic)
        Log.i(TAG, "subscribed to $topic")
        return Task()
    }

    @Synchronized
    fun unsubscribeFromTopic(topic: String): Task<Void> {
        topics.remove(topic)
        Log.i(TAG, "unsubscribed from $topic")
        return Task()
    }

    companion object {
        private const val TAG = "FirebaseMessaging"
        private val INSTANCE by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = INSTANCE
    }
}
