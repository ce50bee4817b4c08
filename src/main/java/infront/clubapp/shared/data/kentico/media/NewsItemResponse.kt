/*
 * Decodes one news item together with its modular_content entries, which are left as raw JSON
 * objects keyed by string.
 */
package infront.clubapp.shared.data.kentico.media

import infront.clubapp.shared.data.kentico.base.KenticoElementsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Null defaults let either JSON key be missing without failing decoding.
 */
@Serializable
class NewsItemResponse(
    val item: KenticoElementsModel<NewsElement>? = null,
    @SerialName("modular_content")
    val modularContent: Map<String, KenticoElementsModel<JsonObject>>? = null
)
