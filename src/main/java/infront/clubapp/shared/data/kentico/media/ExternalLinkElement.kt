/*
 * Carries an external link's name and URL as decoded by kotlinx.serialization; private setters
 * leave filling to decoding, and missing keys stay null.
 */
package infront.clubapp.shared.data.kentico.media

import infront.clubapp.shared.data.kentico.base.KenticoValueModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExternalLinkElement {
    @SerialName("link_name")
    var linkName: KenticoValueModel<String>? = null
        private set

    @SerialName("link_url")
    var linkUrl: KenticoValueModel<String>? = null
        private set
}
