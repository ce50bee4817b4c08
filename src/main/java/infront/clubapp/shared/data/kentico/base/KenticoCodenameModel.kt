/*
 * Serializable holder for a Kentico entry's name and codename, each null when absent from JSON.
 */
package infront.clubapp.shared.data.kentico.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class KenticoCodenameModel(
    @SerialName("name") val name: String? = null,
    @SerialName("codename") val codename: String? = null
)
