/*
 * Maps the JSON field videoPublishedAt onto publishedAt, which stays null when absent.
 */
package infront.clubapp.shared.data.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ContentDetailsModel(

    @SerialName("videoPublishedAt")
    val publishedAt: String? = null,
)
