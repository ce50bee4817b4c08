package infront.clubapp.shared.data.kentico.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * A Kentico item list whose elements stay raw JSON, for answers that mix content types; the
 * mappers decode each item with [json] by its system type.
 */
@Serializable
class KenticoGenericResponseModel(
    val items: List<KenticoElementsModel<JsonObject>>? = null,
    @SerialName("modular_content")
    val modularContent: Map<String, KenticoElementsModel<JsonObject>>? = null
) {
    /**
     * Transient, so the decoder neither expects nor writes it. ignoreUnknownKeys lets items carry
     * elements the models lack, and isLenient accepts unquoted values.
     */
    @Transient
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
