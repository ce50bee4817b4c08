/*
 * Binds this app's configuration into Koin under qualifiers from the shared DI package, so shared
 * code can look up each value by key.
 */
package infront.clubapp.sampdoria.di

import infront.clubapp.sampdoria.BuildConfig
import infront.clubapp.shared.di.BUILD_FIREBASE_TOPIC
import infront.clubapp.shared.di.CONFIG_URL
import infront.clubapp.shared.di.FIREBASE_TOPIC_PREFIX
import infront.clubapp.shared.di.SUPPORTED_LANGUAGES
import org.koin.dsl.module

val appConfigModule =
    module {
        single<String>(CONFIG_URL) {
            BuildConfig.CONFIG_URL
        }

        single<List<String>>(SUPPORTED_LANGUAGES) {
            BuildConfig.SUPPORTED_LANGUAGES
        }

        // These two are fixed literals, unlike the BuildConfig entries above, so every build
        // variant gets the same topic values.
        single<String>(BUILD_FIREBASE_TOPIC) {
            "production"
        }

        single<String>(FIREBASE_TOPIC_PREFIX) {
            "sampdoria"
        }
    }
