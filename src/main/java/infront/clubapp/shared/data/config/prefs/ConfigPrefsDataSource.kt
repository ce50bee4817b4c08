/*
 * Persists a ConfigModel as JSON text, a last success version code and a time difference in
 * SharedPreferences. The config and version code are cached in memory after their first read. Each
 * setter updates that cache before writing with apply(), so getters see the new value at once even
 * while the disk write is still pending.
 */
package infront.clubapp.shared.data.config.prefs

import android.content.SharedPreferences
import infront.clubapp.shared.data.kentico.config.ConfigModel
import kotlinx.serialization.json.Json

class ConfigPrefsDataSource(
    private val prefs: SharedPreferences,
    private val json: Json
) {
    private var config: ConfigModel? = null
    private var lastSuccessVersionCode: Int? = null
    private var timeDiff: Long = 0L

    fun getConfig(): ConfigModel? {
        return config ?: run {
            prefs.getString(PREF_CONFIG, "").let {
                config = json.decodeFromString(ConfigModel.serializer(), it ?: "")
            }
            config
        }
    }

    fun setConfig(value: ConfigModel?) {
        config = value
        prefs.edit().putString(PREF_CONFIG, json.encodeToString(ConfigModel.serializer(), value!!)).apply()
    }

    fun getLastSuccessVersionCode(): Int? {
        return lastSuccessVersionCode ?: run {
            // Integer.MIN_VALUE marks that no code was stored; it is cached too, so later calls
            // skip prefs.
            lastSuccessVersionCode = prefs.getInt(PREF_SUCCESS_VERSION_CODE, Integer.MIN_VALUE)
            lastSuccessVersionCode
        }
    }

    fun setLastSuccessVersionCode(value: Int?) {
        lastSuccessVersionCode = value
        // A null value is stored as Integer.MIN_VALUE, which the getter then returns as a non-null
        // Int.
        prefs.edit().putInt(PREF_SUCCESS_VERSION_CODE, value ?: Integer.MIN_VALUE).apply()
    }

    fun getTimeDiff(): Long = prefs.getLong(PREF_EXACT_TIME_DIFF, 0L)

    fun setTimeDiff(value: Long) {
        timeDiff = value
        prefs.edit().putLong(PREF_EXACT_TIME_DIFF, value).apply()
    }

    private companion object {
        private const val PREF_CONFIG = "saved_config_model"
        private const val PREF_SUCCESS_VERSION_CODE = "success_version_code"
        private const val PREF_EXACT_TIME_DIFF = "exact_time_diff"
    }
}
