/*
 * Serializable generic holder pairing an optional type and name with a value.
 */
package infront.clubapp.shared.data.kentico.base

import kotlinx.serialization.Serializable

@Serializable
class KenticoValueModel<T>(
    val type:String? = null,
    val name:String? = null,
    val value:T? = null
)
