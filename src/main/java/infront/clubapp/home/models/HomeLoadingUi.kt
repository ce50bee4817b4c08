/*
 * Value given to the loading cell; isLoading false marks the error state.
 */
package infront.clubapp.home.models

import infront.clubapp.shared.domain.models.home.HomeItemType

data class HomeLoadingUi(
    val id: String,
    val type: HomeItemType,
    val isLoading: Boolean
)
