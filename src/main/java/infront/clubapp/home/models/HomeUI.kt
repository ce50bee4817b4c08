/*
 * Turns a home container entity into a list cell by its state, building loading cells itself and
 * leaving content to the caller's lambda.
 */
package infront.clubapp.home.models

import com.galvimex.components.adapter.recycler.data.Cell

import infront.clubapp.home.R
import infront.clubapp.home.cells.HomeLoadingCell
import infront.clubapp.shared.domain.models.home.HomeItemContainerEntity
import infront.clubapp.shared.domain.models.home.HomeItemState

// Loading and error states share the loading cell; only content is mapped by the caller.
inline fun <T> HomeItemContainerEntity<T>.toCell(
    layoutId: Int = R.layout.home_loader_list_item,
    crossinline block: (HomeItemContainerEntity<T>) -> Cell<*>?
): Cell<*>? {
    return when (state) {
        HomeItemState.LOADING -> HomeLoadingCell(HomeLoadingUi(id, type, true), layoutId)
        // isLoading false is the only thing that tells this cell apart from the loading one.
        HomeItemState.ERROR -> HomeLoadingCell(HomeLoadingUi(id, type, false), layoutId)
        // Null can come back only from here, when block returns null; crossinline forbids a
        // non-local return from block.
        HomeItemState.CONTENT -> block(this)
    }
}
