/*
 * Serializable wrapper pairing a caller-chosen elements payload T with a KenticoSystemModel;
 * either may be null.
 */
package infront.clubapp.shared.data.kentico.base

import kotlinx.serialization.Serializable

@Serializable
public class KenticoElementsModel<T>(
    public val elements: T? = null,
    public val system: KenticoSystemModel? = null
)
