/*
 * Wraps a home item's loading in a flow that emits a LOADING entry, then CONTENT with the block's
 * result, or ERROR carrying the exception. It also builds a ticker that fires on a fixed interval
 * but holds each tick until the lifecycle reports active.
 */
package infront.clubapp.shared.domain.interactors.extensions

import infront.clubapp.shared.domain.interactors.lifecycle.LifecycleInfo
import infront.clubapp.shared.domain.models.home.HomeItemContainerEntity
import infront.clubapp.shared.domain.models.home.HomeItemInfo
import infront.clubapp.shared.domain.models.home.HomeItemState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

internal fun <T> homeFlow(
    info: HomeItemInfo,
    block: suspend FlowCollector<HomeItemContainerEntity<T>>.() -> T,
): Flow<HomeItemContainerEntity<T>> = flow {
    // The block runs with the collector as receiver, so it can emit its own entries before the
    // CONTENT one.
    val result = block()
    emit(
        HomeItemContainerEntity(
            id = info.id,
            type = info.type,
            name = info.name,
            state = HomeItemState.CONTENT,
            data = result,
        ),
    )
}.onStart {
    emit(
        HomeItemContainerEntity(
            id = info.id,
            type = info.type,
            name = info.name,
            state = HomeItemState.LOADING,
        ),
    )
}.catch { error ->
    emit(
        HomeItemContainerEntity(
            id = info.id,
            type = info.type,
            name = info.name,
            state = HomeItemState.ERROR,
            error = error,
        ),
    )
}

public fun autoRefreshFlow(
    intervalInMillis: Long,
    lifecycle: LifecycleInfo,
    skipFirst: Boolean = true,
): Flow<Unit> = flow {
    if (!skipFirst) {
        emit(Unit)
    }
    // With skipFirst true, the first tick arrives only after one full interval; with false, one
    // tick is sent at once.
    delay(intervalInMillis)
    while (true) {
        emit(Unit)
        delay(intervalInMillis)
    }
}
    // Each tick waits until the lifecycle reports active before being passed on.
    .flatMapConcat {
        // While a tick waits here its emit stays suspended, so paused time does not pile up ticks.
        lifecycle.currentLifecycle
            .filter { it }
            .take(1)
    }
    .map { Unit }
