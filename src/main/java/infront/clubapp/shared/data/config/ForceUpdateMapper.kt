/*
 * Decides whether to prompt for an app update. It compares this build's version code with the
 * Android minimum and current version fields of a remote Kentico config item, and also extracts
 * the update URL.
 */
package infront.clubapp.shared.data.config

import infront.clubapp.shared.data.kentico.base.KenticoValueModel
import infront.clubapp.shared.data.kentico.config.ConfigModel
import infront.clubapp.shared.domain.models.config.ForceUpdateEntity
import kotlinx.serialization.json.decodeFromJsonElement

class ForceUpdateMapper(private val appVersionCode: Int) {
    fun mapFrom(config: ConfigModel): ForceUpdateEntity {
        // If the element is missing, the !! throws; that is caught and gives "". An empty or
        // non-numeric value then fails toIntOrNull and becomes 0.
        val androidMinVersion = try {
            config.json.decodeFromJsonElement<KenticoValueModel<String>>(
                config.item?.elements?.get("android_min_version")!!
            ).value ?: ""
        } catch (e: Exception) { "" }
            .toIntOrNull() ?: 0

        val androidCurrentVersion = try {
            config.json.decodeFromJsonElement<KenticoValueModel<String>>(
                config.item?.elements?.get("android_current_version")!!
            ).value ?: ""
        } catch (e: Exception) { "" }
            .toIntOrNull() ?: 0

        // Null when the element is missing or cannot be decoded.
        val androidUpdateUrl = try {
            config.json.decodeFromJsonElement<KenticoValueModel<String>>(
                config.item?.elements?.get("android_update_url")!!
            ).value
        } catch (e: Exception) { null }

        // Example: with min 40 and current 45, code 38 gives FORCE, code 42 gives SOFT, and code
        // 45 gives NONE. When both fields fall back to 0, any non-negative code gives NONE.
        val updateType = when {
            appVersionCode < androidMinVersion -> ForceUpdateEntity.Type.FORCE
            appVersionCode < androidCurrentVersion -> ForceUpdateEntity.Type.SOFT
            else -> ForceUpdateEntity.Type.NONE
        }

        return ForceUpdateEntity(updateType, androidUpdateUrl)
    }
}
