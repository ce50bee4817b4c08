/*
 * Wraps one home section's data together with its load state. The companion factories copy id,
 * type and name from a HomeItemInfo, and set data and error to match the chosen state.
 */
package infront.clubapp.shared.domain.models.home

/**
 * Declared covariant in T, so a container of a subtype can be used where a container of its
 * supertype is expected.
 */
data class HomeItemContainerEntity<out T>(
    val id: String,
    val type: HomeItemType,
    val name: HashMap<String, String>?,
    val data: T? = null,
    val state: HomeItemState,
    val error: Throwable? = null
) {
    val isSuccess: Boolean
        inline get() = this.state == HomeItemState.CONTENT

    val isLoading: Boolean
        inline get() = this.state == HomeItemState.LOADING

    companion object {
        /**
         * Data is always null here, and the error may also be null if the caller passes none.
         */
        fun <T> error(t: Throwable?, info: HomeItemInfo): HomeItemContainerEntity<T> =
            HomeItemContainerEntity<T>(
                info.id,
                info.type,
                info.name,
                null,
                HomeItemState.ERROR,
                t
            )

        fun <T> loading(info: HomeItemInfo): HomeItemContainerEntity<T> =
            HomeItemContainerEntity<T>(
                info.id,
                info.type,
                info.name,
                null,
                HomeItemState.LOADING,
                null
            )

        fun <T> content(data: T, info: HomeItemInfo): HomeItemContainerEntity<T> =
            HomeItemContainerEntity<T>(
                info.id,
                info.type,
                info.name,
                data,
                HomeItemState.CONTENT,
                null
            )
    }
}
