/*
 * Loads a ConfigModel from a bundled JSON asset with the injected Json instance, falling back to a
 * default ConfigModel() when reading or decoding fails.
 */
package infront.clubapp.shared.data.config.assets

import android.content.Context
import infront.clubapp.shared.data.kentico.config.ConfigModel
import java.io.InputStreamReader
import kotlinx.serialization.json.Json

class ConfigAssetsDataSource(
    private val context: Context,
    private val json: Json
) {
    fun getConfigModel(): ConfigModel {
        return readFromAssets("local_config.json") ?: ConfigModel()
    }

    private fun readFromAssets(fileName: String): ConfigModel? {
        try {
            return InputStreamReader(context.assets.open(fileName)).use { reader ->
                json.decodeFromString(ConfigModel.serializer(), reader.readText())
            }
        } catch (e: Exception) {
            // Any exception, such as a missing asset or malformed JSON, is swallowed here rather
            // than thrown to the caller.
            return null
        }
    }
}
