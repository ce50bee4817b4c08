/*
 * Stores the app's user settings, eight booleans and one string, in one SharedPreferences instance
 * opened when the object is built. Every getter reads its key with a fixed fallback. Every setter
 * writes through apply(), so the in-memory value changes at once and the disk write happens in the
 * background. The key strings are kept in the private companion, so nothing else in the shown code
 * reads or writes them.
 */
package infront.clubapp.shared.utils.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the settings in the app's private "infront.clubapp.prefs" file. Every notification topic is
 * on until the user turns it off; the light theme is the default.
 */
class PrefsUtilsImpl(context: Context) : PrefsUtils {

    /**
     * getSharedPreferences returns the same cached object for a given file name within a process,
     * so two instances of this class see each other's writes.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_FILE_KEY, Context.MODE_PRIVATE)

    override fun isNightMode(): Boolean = prefs.getBoolean(KEY_NIGHT_MODE, false)

    override fun setNightMode(value: Boolean) = putBoolean(KEY_NIGHT_MODE, value)

    override fun isBreakingNewsNotif(): Boolean = prefs.getBoolean(KEY_BREAKING_NEWS_NOTIF, true)

    override fun setBreakingNewsNotif(value: Boolean) = putBoolean(KEY_BREAKING_NEWS_NOTIF, value)

    override fun isGalleriesNotif(): Boolean = prefs.getBoolean(KEY_GALLERIES_NOTIF, true)

    override fun setGalleriesNotif(value: Boolean) = putBoolean(KEY_GALLERIES_NOTIF, value)

    override fun isGeneralNotif(): Boolean = prefs.getBoolean(KEY_GENERAL_NOTIF, true)

    override fun setGeneralNotif(value: Boolean) = putBoolean(KEY_GENERAL_NOTIF, value)

    override fun isGoalsNotif(): Boolean = prefs.getBoolean(KEY_GOALS_NOTIF, true)

    override fun setGoalsNotif(value: Boolean) = putBoolean(KEY_GOALS_NOTIF, value)

    override fun isEventsNotif(): Boolean = prefs.getBoolean(KEY_EVENTS_NOTIF, true)

    override fun setEventsNotif(value: Boolean) = putBoolean(KEY_EVENTS_NOTIF, value)

    /**
     * Null until a topic has been stored, so callers get null rather than an empty string when
     * nothing was saved.
     */
    override fun getCurrentLangNotifTopic(): String? = prefs.getString(KEY_LANG_TOPIC, null)

    /**
     * This writes inline rather than through putBoolean because the value is a string. Passing
     * null removes the key, so the getter falls back to null again.
     */
    override fun setCurrentLangNotifTopic(value: String?) {
        prefs.edit().putString(KEY_LANG_TOPIC, value).apply()
    }

    /**
     * False by default, so a fresh install or cleared app data counts as not yet shown.
     */
    override fun isOnboardingShown(): Boolean = prefs.getBoolean(KEY_ONBOARDING_SHOWN, false)

    override fun setOnboardingShown(value: Boolean) = putBoolean(KEY_ONBOARDING_SHOWN, value)

    /**
     * Used by all eight boolean setters. apply() returns at once, while commit() would block the
     * caller on disk I/O.
     */
    private fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * These strings are the names stored on disk. Renaming one makes existing users read that
     * setting's default again.
     */
    private companion object {
        private const val PREFERENCES_FILE_KEY = "infront.clubapp.prefs"
        private const val KEY_NIGHT_MODE = "night_mode"
        private const val KEY_BREAKING_NEWS_NOTIF = "breaking_news_notif"
        private const val KEY_GALLERIES_NOTIF = "galleries_notif"
        private const val KEY_GENERAL_NOTIF = "general_notif"
        private const val KEY_GOALS_NOTIF = "goals_notif"
        private const val KEY_EVENTS_NOTIF = "events_notif"
        private const val KEY_LANG_TOPIC = "current_lang_notif_topic"
        private const val KEY_ONBOARDING_SHOWN = "onboarding_shown"
    }
}
