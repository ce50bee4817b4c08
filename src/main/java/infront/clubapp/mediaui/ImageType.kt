/*
 * Names the preset image sizes that getImageUrl maps to pixel dimensions.
 */
package infront.clubapp.mediaui

enum class ImageType {
	GALLERY_CATEGORIES_SMALL,
	GALLERY_CATEGORIES_MIDDLE,
	GALLERY_CATEGORIES_SEMILARGE,
	GALLERY_CATEGORIES_LARGE,
	CATEGORIES_DETAILS,
}
