/*
 * Deserialized header list kept as raw JSON objects, null when items is absent.
 */
package infront.clubapp.shared.data.kentico.media

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class HeaderResponse {
    val items: List<JsonObject>? = null
}
