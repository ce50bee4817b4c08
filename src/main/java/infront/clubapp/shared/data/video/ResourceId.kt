/*
 * Holds a resource's kind and videoId, each null when missing from the JSON.
 */
package infront.clubapp.shared.data.video

import kotlinx.serialization.Serializable

@Serializable
class ResourceId(

    val kind: String? = null,
    val videoId: String? = null,
)
