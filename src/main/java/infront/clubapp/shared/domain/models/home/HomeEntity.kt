/*
 * Wraps the current home item containers, reports whether any is still loading, and merges them
 * with an earlier list.
 */
package infront.clubapp.shared.domain.models.home

data class HomeEntity(
    private val items: List<HomeItemContainerEntity<*>>
) {
    fun isContentLoading() = items.any { it.isLoading }

    // Keeps a previously successful item when its new counterpart has not succeeded
    fun mergeItems(oldItems: List<HomeItemContainerEntity<*>>?): List<HomeItemContainerEntity<*>> =
        items.map { newItem ->
            val oldItem = oldItems.orEmpty().find { oldItem -> oldItem.id == newItem.id }
            // With old id 3 successful and new id 3 not, old stays; order follows the new list,
            // and old-only ids drop out.
            if (!newItem.isSuccess && oldItem != null && oldItem.isSuccess) {
                oldItem
            } else {
                newItem
            }
        }
}
