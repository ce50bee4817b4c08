/*
 * Registers app-wide Koin dependencies: three coroutine dispatchers under named qualifiers, and
 * singletons for preferences, the assembly, preference utilities and connection management. The
 * singletons resolve the Android application or context from Koin, so Koin must be started with an
 * Android context before any of them is requested.
 */
package infront.clubapp.shared.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import infront.clubapp.shared.assembly.Assembly
import infront.clubapp.shared.assembly.createAssembly
import infront.clubapp.shared.utils.InfrontConnectionManager
import infront.clubapp.shared.utils.prefs.PrefsUtils
import infront.clubapp.shared.utils.prefs.PrefsUtilsImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module

private const val PREFERENCES_FILE_KEY = "infront.clubapp.prefs"

val coreModule = module {
    // A request for a plain CoroutineDispatcher without one of these qualifiers finds no
    // definition.
    factory<CoroutineDispatcher>(UI_DISPATCHER) { Dispatchers.Main }
    factory<CoroutineDispatcher>(BG_DISPATCHER) { Dispatchers.IO }
    factory<CoroutineDispatcher>(COMPUTATION_DISPATCHER) { Dispatchers.Default }

    // Private mode keeps this preferences file readable only by this app.
    single<SharedPreferences> { provideSettingsPreferences(androidApplication()) }
    single<Assembly> { createAssembly(get<Context>(), false) }
    single<PrefsUtils> { PrefsUtilsImpl(get<Context>()) }
    single { InfrontConnectionManager(get<Application>()) }
}

private fun provideSettingsPreferences(app: Application): SharedPreferences = app.getSharedPreferences(
    PREFERENCES_FILE_KEY, Context.MODE_PRIVATE)

/**
 * Each access builds a fresh qualifier, and Koin matches it by the name string.
 */
val UI_DISPATCHER get() = named("UI_DISPATCHER")
val BG_DISPATCHER get() = named("BG_DISPATCHER")
val COMPUTATION_DISPATCHER get() = named("COMPUTATION_DISPATCHER")

val SUPPORTED_LANGUAGES get() = named("SUPPORTED_LANGUAGES")
val CONFIG_URL get() = named("CONFIG_URL")
val BUILD_FIREBASE_TOPIC get() = named("BUILD_FIREBASE_TOPIC")
val FIREBASE_TOPIC_PREFIX get() = named("FIREBASE_TOPIC_PREFIX")
