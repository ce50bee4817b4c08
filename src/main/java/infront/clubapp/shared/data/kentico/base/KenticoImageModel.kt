/*
 * Serializable image record; every property defaults to null, so input missing any key still
 * decodes.
 */
package infront.clubapp.shared.data.kentico.base

import kotlinx.serialization.Serializable

@Serializable
class KenticoImageModel(
    val url: String? = null,
    val name: String? = null,
    val description: String? = null,
    val width: Int? = null,
    val height: Int? = null,
)
