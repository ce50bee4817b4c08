/*
 * A home item of the big-box kind that holds an image address and a target address.
 */
package infront.clubapp.shared.domain.models.home

import infront.clubapp.shared.domain.models.config.LocalizedString

data class HomeBigbox(
    val imageUrl: String,
    val url: String,
) : HomeItemInfo(HomeItemType.BIG_BOX) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; only this class may set it.
     */
    override var name: LocalizedString? = null
        private set
}
