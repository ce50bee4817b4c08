/*
 * Deserialized holder for a single gallery entry; item stays null when absent.
 */
package infront.clubapp.shared.data.kentico.media

import infront.clubapp.shared.data.kentico.base.KenticoElementsModel
import kotlinx.serialization.Serializable

@Serializable
class GalleryItemResponse {
    val item: KenticoElementsModel<GalleryElement>? = null
}
