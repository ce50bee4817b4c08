/*
 * Holds paging counts from a response, each null when its field is absent.
 */
package infront.clubapp.shared.data.video

import kotlinx.serialization.Serializable

@Serializable
class PageInfo(

    val resultsPerPage: Int? = null,
    val totalResults: Int? = null,
)
