/*
 * Stand-in for the Firebase Messaging Kotlin extension (com.google.firebase:firebase-messaging-ktx),
 * which is not served here: `Firebase.messaging`.
 */
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

/** The process's [FirebaseMessaging] instance. */
val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
