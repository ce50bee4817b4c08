/*
 * Home item info of the gallery kind, with an optional localized name.
 */
package infront.clubapp.shared.domain.models.home

import infront.clubapp.shared.domain.models.config.LocalizedString

data class GalleryInfo(
    override val name: LocalizedString? = null
) : HomeItemInfo(HomeItemType.GALLERY)
