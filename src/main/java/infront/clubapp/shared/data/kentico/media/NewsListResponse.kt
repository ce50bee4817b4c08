/*
 * Decodes a list of news items plus one modular_content map of raw JSON objects keyed by string.
 */
package infront.clubapp.shared.data.kentico.media

import infront.clubapp.shared.data.kentico.base.KenticoElementsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Both fields default to null, so keys absent from the JSON decode as null.
 */
@Serializable
class NewsListResponse(
    val items: List<KenticoElementsModel<NewsElement>>? = null,
    @SerialName("modular_content")
    val modularContent: Map<String, KenticoElementsModel<JsonObject>>? = null
)
