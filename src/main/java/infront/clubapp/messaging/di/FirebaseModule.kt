/*
 * Registers one shared FirebaseNotificationManager in Koin, built from PrefsUtils, the
 * AppLocaleManager object and two values that Koin resolves by the BUILD_FIREBASE_TOPIC and
 * FIREBASE_TOPIC_PREFIX qualifiers.
 */
package infront.clubapp.messaging.di

import infront.clubapp.messaging.FirebaseNotificationManager
import infront.clubapp.shared.di.BUILD_FIREBASE_TOPIC
import infront.clubapp.shared.di.FIREBASE_TOPIC_PREFIX
import infront.clubapp.shared.utils.AppLocaleManager
import infront.clubapp.shared.utils.prefs.PrefsUtils
import org.koin.dsl.module

val firebaseNotificationModule = module {

    single {
        FirebaseNotificationManager(
            prefs = get<PrefsUtils>(),
            localeManager = AppLocaleManager,
            buildTopic = get(BUILD_FIREBASE_TOPIC),
            topicPrefix = get(FIREBASE_TOPIC_PREFIX)
        )
    }
}
