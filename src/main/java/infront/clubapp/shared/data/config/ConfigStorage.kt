/*
 * Keeps the app config in memory and in preferences. It picks between the bundled asset config and
 * the saved config based on app version. The first read of savedConfig loads the config and caches
 * it. saveConfig replaces the cache and records the current version, so later reads by the same
 * app version come from preferences.
 */
package infront.clubapp.shared.data.config

import infront.clubapp.shared.data.config.assets.ConfigAssetsDataSource
import infront.clubapp.shared.data.config.prefs.ConfigPrefsDataSource
import infront.clubapp.shared.data.kentico.config.ConfigModel

class ConfigStorage(
    private val currentAppVersion: Int,
    private val assetsDataSource: ConfigAssetsDataSource,
    private val preferencesDataSource: ConfigPrefsDataSource,
) {
    /**
     * Null until the first savedConfig read or the first saveConfig call; after that it is reused
     * for the object's lifetime.
     */
    private var _cachedConfig: ConfigModel? = null
    val savedConfig: ConfigModel
        get() {
            if (_cachedConfig == null) {
                _cachedConfig = getLocalConfigModel()
            }
            return _cachedConfig!!
        }

    fun saveConfig(config: ConfigModel) {
        _cachedConfig = config
        preferencesDataSource.setConfig(config)
        // Saving the version code together with the config is what later lets getLocalConfigModel
        // trust the stored config.
        preferencesDataSource.setLastSuccessVersionCode(currentAppVersion)
    }

    private fun getLocalConfigModel(): ConfigModel {
        val lastSuccessVersionCode = preferencesDataSource.getLastSuccessVersionCode()
        // Example: a stored version of 41 with a current version of 42 gives the asset config.
        // After an upgrade, the bundled config is used until saveConfig runs again.
        return if (lastSuccessVersionCode == null || lastSuccessVersionCode != currentAppVersion) {
            assetsDataSource.getConfigModel()
        } else {
            preferencesDataSource.getConfig()!!
        }
    }

    /**
     * Not cached: every get and set goes straight to preferences.
     */
    var timeDiff: Long
    get() = preferencesDataSource.getTimeDiff()
    set(value) {
        preferencesDataSource.setTimeDiff(value)
    }


}
