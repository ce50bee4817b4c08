/*
 * Stand-in for the Firebase Kotlin entry point (com.google.firebase:firebase-common-ktx), which
 * is not served here: the object the product extensions hang on (see messaging.ktx).
 */
package com.google.firebase.ktx

object Firebase
