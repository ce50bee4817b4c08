/*
 * Serializable metadata record whose null-defaulted properties are read-only outside the class.
 */
package infront.clubapp.shared.data.kentico.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class KenticoSystemModel() {
    var id: String? = null
        private set
    var codename: String? = null
        private set
    var type: String? = null
        private set

    /**
     * Decoded from the serialized key last_modified instead of the property name.
     */
    @SerialName("last_modified")
    var lastModified: String? = null
        private set
}
