/*
 * A home item of the banner kind that holds an image address and a target address.
 */
package infront.clubapp.shared.domain.models.home

import infront.clubapp.shared.domain.models.config.LocalizedString

data class HomeBanner(
    val imageUrl: String,
    val url: String,
) : HomeItemInfo(HomeItemType.BANNER) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    override var name: LocalizedString? = null
        private set
}
