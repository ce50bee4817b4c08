/*
 * Home item info of the exclusive-content kind, with an optional localized name.
 */
package infront.clubapp.shared.domain.models.home

import infront.clubapp.shared.domain.models.config.LocalizedString

data class ExclusiveContentInfo(
    override val name: LocalizedString? = null
) : HomeItemInfo(HomeItemType.EXCLUSIVE_CONTENT)
