/*
 * List of home items plus a flag saying whether to use the remote structure.
 */
package infront.clubapp.shared.domain.models.home

data class HomeStructureEntity(val homeItems: List<HomeItemInfo>, val useRemoteStructure: Boolean)
