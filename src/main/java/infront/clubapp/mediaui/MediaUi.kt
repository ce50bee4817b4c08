/*
 * Display model for one media item that exposes the wrapped entity's id; that id is declared in
 * the class body, so data-class equality leaves it out.
 */
package infront.clubapp.mediaui

import infront.clubapp.shared.domain.models.media.MediaEntity

data class MediaUi(
	val title: String,
	val date: String,
	val entity: MediaEntity,
	val hasPlayIcon: Boolean,
	val horizontalImage: String,
	val verticalImage: String
) {
	val id = entity.id
}
