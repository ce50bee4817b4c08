/*
 * Lists the four news tabs, marked with rooibos's SwiftEnum annotation.
 */
package infront.clubapp.shared.domain.models.news

import com.galvimex.rooibos.SwiftEnum

@SwiftEnum
enum class NewsTabEntity {
    NEWS, VIDEOS, GALLERY, EXCLUSIVE
}
