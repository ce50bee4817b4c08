/*
 * Serializable holder for the "html" element that KenticoNewsMapper decodes from embedded items
 * whose type it does not otherwise handle.
 */
package infront.clubapp.shared.data.kentico.media

import infront.clubapp.shared.data.kentico.base.KenticoValueModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class HtmlElement {
    @SerialName("html")
    val html: KenticoValueModel<String>? = null
}
