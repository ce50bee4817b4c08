/*
 * Serializable contract shared by media items: id, title and publish time in milliseconds.
 */
package infront.clubapp.shared.domain.models.media

import java.io.Serializable

interface MediaEntity : Serializable {
    val id: String
    val publishDateInMillis: Long
    val title: String
}
