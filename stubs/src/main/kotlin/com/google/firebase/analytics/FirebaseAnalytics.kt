/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which is not served
 * here: the members the app calls. Each event is written to the log (tag "FirebaseAnalytics")
 * instead of being sent, so a run shows it.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /**
     * Logs the event [name] with its [params] as "name {key=value, ...}".
     */
    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet()?.sorted()?.joinToString(prefix = " {", postfix = "}") { "$it=${params.get(it)}" }
        Log.i(TAG, name + (values ?: ""))
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val INSTANCE by lazy { FirebaseAnalytics() }

        /** One instance per process, as the real library keeps. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = INSTANCE
    }
}
