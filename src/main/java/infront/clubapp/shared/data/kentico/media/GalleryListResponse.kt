/*
 * Deserialized gallery list; a missing items field stays null and maps to an empty list.
 */
package infront.clubapp.shared.data.kentico.media

import infront.clubapp.shared.data.kentico.base.KenticoElementsModel
import kotlinx.serialization.Serializable

@Serializable
class GalleryListResponse {
    val items: List<KenticoElementsModel<GalleryElement>>? = null
}
