/*
 * Callback a screen implements to react when a media entity is tapped.
 */
package infront.clubapp.mediaui

import infront.clubapp.shared.domain.models.media.MediaEntity

interface MediaClickListener {
	fun onMediaClick(entity: MediaEntity)
}
