package infront.clubapp.shared.data.kentico.config

import infront.clubapp.shared.data.kentico.base.KenticoElementsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * The init_app item as the CMS sends it: the root item and every linked item by codename. Elements
 * stay raw JSON; the config mappers decode each one with [json] as they need it.
 */
@Serializable
class ConfigModel(
    val item: KenticoElementsModel<JsonObject>? = null,
    @SerialName("modular_content")
    val modularContent: Map<String, KenticoElementsModel<JsonObject>>? = null
) {
    /**
     * Not part of the serialized form. Unknown element keys are skipped instead of failing, and
     * lenient mode accepts unquoted strings and keys.
     */
    @Transient
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
