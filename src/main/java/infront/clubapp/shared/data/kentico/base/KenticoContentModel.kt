/*
 * Serializable model pairing a nullable text value with the string list read from the JSON key
 * modular_content.
 */
package infront.clubapp.shared.data.kentico.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either field defaults to null when missing.
 */
@Serializable
public class KenticoContentModel (
    public val value: String? = null,
    @SerialName("modular_content") val modularContent: List<String>? = null
)
