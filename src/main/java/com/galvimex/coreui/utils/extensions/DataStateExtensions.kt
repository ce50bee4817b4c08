/*
 * Moves a BaseDataState between loading, error, no-data and content scenes, and derives new states
 * from it. The handle functions choose a scene by whether content is already shown and whether the
 * reload was forced. map, combineLatest and toCells each build a BaseDataState with a new content
 * LiveData that reuses the original's refresh, error and scene LiveData, so scene changes are
 * visible through both.
 */
package com.galvimex.coreui.utils.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.pagination.LastElementState
import com.galvimex.coreui.pagination.PageContent
import com.galvimex.coreui.pagination.cells.ErrorCell
import com.galvimex.coreui.pagination.cells.LoaderCell
import com.galvimex.coreui.viewmodel.BaseDataState
import kotlinx.coroutines.TimeoutCancellationException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.concurrent.CancellationException

fun <T> BaseDataState<T>.handleLoading(forceReload: Boolean) {
    // Content that is already shown stays on screen under the pull-to-refresh spinner, and a
    // forced reload switches to the full loading scene.
    if (!forceReload && isContentShown()) {
        showRefresh(true)
    } else {
        showLoadingScene()
    }
}

fun <T> BaseDataState<T>.handleError(error: Throwable?, forceReload: Boolean) {
    // Only coroutine cancellations other than timeouts are rethrown, so the coroutine stops; a
    // timeout falls through and is shown as an error.
    if (error is CancellationException && error !is TimeoutCancellationException && error.javaClass.`package`?.name == "kotlinx.coroutines") {
        throw error
    }
    showRefresh(false)
    // Without a forced reload, shown content stays and only the spinner stops.
    if (forceReload || !isContentShown()) {
        showErrorScene(noDataMessage)
    }
}

fun <T> BaseDataState<T>.handleContent(data: T) {
    // Null data, an empty collection and an empty page all lead to the no-data scene.
    if (data.isEmpty()) showNoDataScene() else {
        showContentScene(data)
    }
}

fun BaseDataState<*>.isContentShown(): Boolean = sceneData.value == BaseDataState.Scene.CONTENT

val BaseDataState<*>.isContentShown: Boolean
    @JvmName("isContentShownValue") get() = isContentShown()

@JvmName("handleLoadingOf")
fun <T> handleLoading(state: BaseDataState<T>, forceReload: Boolean) = state.handleLoading(forceReload)

@JvmName("handleErrorOf")
fun <T> handleError(state: BaseDataState<T>, error: Throwable?, forceReload: Boolean) =
    state.handleError(error, forceReload)

@JvmName("handleContentOf")
fun <T> handleContent(state: BaseDataState<T>, data: T) = state.handleContent(data)

fun <T> BaseDataState<T>.hasData(): Boolean = contentData.value?.run { !isEmpty() } ?: false

/**
 * For example, null gives true, emptyList() gives true, a PageContent with empty content gives
 * true, and an empty map gives false because Map is not a Collection.
 */
fun Any?.isEmpty(): Boolean = when (this) {
    is Collection<*> -> isEmpty()
    is PageContent<*> -> content.isEmpty()
    else -> this == null
}

/**
 * Counts these network exceptions as connectivity failures.
 */
fun Throwable.isInternetConnectionException(): Boolean {
    return this is UnknownHostException || this is UnknownServiceException || this is SocketTimeoutException
}

fun <FROM, TO> BaseDataState<FROM>.map(block: (FROM, TO?) -> TO): BaseDataState<TO> {
    val liveData = MediatorLiveData<TO>().apply {
        addSource(contentData) {
            // block gets the previous derived value, which is null on the first emission, so it
            // can build on it.
            value = block(it, value)
        }
    }
    return BaseDataState(liveData, swipeRefreshIsRefreshingData, errorContentData, sceneData)
}

fun <A, B, C> BaseDataState<A>.combineLatest(b: LiveData<B>, block: (Pair<A, B>) -> C?): BaseDataState<C> {
    var lastA: A? = null
    var lastB: B? = null
    val data = MediatorLiveData<C>().apply {
        addSource(contentData) {
            // When either source turns null, the derived value is cleared. block runs only once
            // both sources have a non-null latest value, and a null result from block is stored as
            // is.
            if (it == null && value != null) value = null
            lastA = it
            lastA?.let { a -> lastB?.let { b -> value = block(Pair(a, b)) } }
        }
        addSource(b) {
            if (it == null && value != null) value = null
            lastB = it
            lastA?.let { a -> lastB?.let { b -> value = block(Pair(a, b)) } }
        }
    }
    return BaseDataState(data, swipeRefreshIsRefreshingData, errorContentData, sceneData)
}

@JvmName("combineLatestOf")
fun <A, B, C> combineLatest(state: BaseDataState<A>, b: LiveData<B>, block: (Pair<A, B>) -> C?): BaseDataState<C> =
    state.combineLatest(b, block)

fun <T> BaseDataState<PageContent<T>>.toCells(mapper: (List<T>) -> List<Cell<*>>, retryListener: () -> Unit): BaseDataState<List<Cell<*>>> {
    // Null content gives an empty list.
    return map { content, _ ->
        content?.run {
            var items = mapper(this.content)
            // A LoaderCell is appended while the next page loads, and an ErrorCell wired to
            // retryListener after it fails; any other state leaves the mapped items unchanged.
            when (lastElementState) {
                LastElementState.LOADING -> {
                    items += LoaderCell()
                }
                LastElementState.ERROR -> {
                    items += ErrorCell(retryListener)
                }
                else -> {
                }
            }
            items
        }.orEmpty()
    }
}
