/*
 * Builds a sized image URL by choosing a dp width and height for the image type, converting them
 * to pixels and appending them with fixed format query parameters.
 */
package infront.clubapp.mediaui

import android.content.Context
import android.net.Uri

import com.galvimex.kotlin.extensions.dpToPx

fun getImageUrl(context: Context, imageUrl: String, type: ImageType): String {
	var width: Int? = null
	var height: Int? = null
	when (type) {
		ImageType.GALLERY_CATEGORIES_SMALL -> {
			width = 140
			height = 80
		}
		ImageType.GALLERY_CATEGORIES_MIDDLE -> {
			width = 140
			height = 140
		}
		ImageType.GALLERY_CATEGORIES_SEMILARGE -> {
			width = 140
			height = 220
		}
		ImageType.GALLERY_CATEGORIES_LARGE -> {
			width = 280
			height = 220
		}
		ImageType.CATEGORIES_DETAILS -> {
			width = 560
			height = 560
		}
	}

	if (height != null && width != null) {
		val builder = Uri.parse(imageUrl).buildUpon()
		// For GALLERY_CATEGORIES_SMALL, 140 and 80 pass through dpToPx and toInt truncates the
		// results before they are written as w and h.
		builder.appendQueryParameter("w", width.dpToPx(context).toInt().toString())
		builder.appendQueryParameter("h", height.dpToPx(context).toInt().toString())
		builder.appendQueryParameter("fm", "pjpg")
		builder.appendQueryParameter("lossless", "1")
		return builder.build().toString()
	}

	return imageUrl
}
