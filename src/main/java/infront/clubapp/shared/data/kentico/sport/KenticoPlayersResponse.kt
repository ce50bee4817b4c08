/*
 * Deserializes a players response; if the items list is missing, it stays null rather than
 * becoming empty.
 */
package infront.clubapp.shared.data.kentico.sport

import infront.clubapp.shared.data.kentico.base.KenticoElementsModel
import kotlinx.serialization.Serializable

@Serializable
internal class KenticoPlayersResponse(
    val items: List<KenticoElementsModel<KenticoPlayerModel>>? = null
)
