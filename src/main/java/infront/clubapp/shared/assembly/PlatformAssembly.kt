/*
 * Builds Android-backed configuration pieces from a Context: a config storage, a force-update
 * mapper and a logger. getConfigStorage creates the storage on its first call and returns that
 * same instance afterwards. Because of this, the Json passed on later calls is not used.
 */
package infront.clubapp.shared.assembly

import android.content.Context
import android.content.SharedPreferences
import infront.clubapp.shared.data.config.ConfigStorage
import infront.clubapp.shared.data.config.ForceUpdateMapper
import infront.clubapp.shared.data.config.assets.ConfigAssetsDataSource
import infront.clubapp.shared.data.config.prefs.ConfigPrefsDataSource
import infront.clubapp.shared.log.AppLogger
import infront.clubapp.shared.utils.extensions.getVersionCode
import kotlinx.serialization.json.Json

class PlatformAssembly(
    private val context: Context,
    private val isDebug: Boolean,
) {
    // Dependencies
    private lateinit var storage: ConfigStorage

    fun getConfigStorage(json: Json): ConfigStorage {
        if (!::storage.isInitialized) {
            storage = ConfigStorage(
                context.getVersionCode(),
                createAssetsDataSource(json),
                createPreferenceDataSource(json)
            )
        }
        return storage
    }

    fun createForceUpdateMapper(): ForceUpdateMapper {
        // Every call builds a new mapper that captures the version code read at that moment.
        return ForceUpdateMapper(context.getVersionCode())
    }

    fun createLogger(): AppLogger = AppLogger(isDebug)

    private fun createAssetsDataSource(json: Json): ConfigAssetsDataSource {
        return ConfigAssetsDataSource(context, json)
    }

    private fun createPreferenceDataSource(json: Json): ConfigPrefsDataSource {
        // Uses the preferences file named "config" in private mode, which limits access to this
        // app.
        return ConfigPrefsDataSource(
            context.getSharedPreferences("config", Context.MODE_PRIVATE),
            json
        )
    }
}
