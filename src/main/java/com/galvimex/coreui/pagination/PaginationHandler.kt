package com.galvimex.coreui.pagination

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class PaginationHandler<PAGE, DATA>(
    protected val scope: CoroutineScope,
    protected val observerUI: CoroutineDispatcher,
    val startPage: PAGE
) {

    private var isCleared = false

    /**
     * Advanced only after a successful request, so a retry after an error asks for the same page
     * again.
     */
    private var nextPage = startPage
    private var isLastPageAlreadyLoaded = false

    private var job: Job? = null

    fun loadNextPage() {
        loadPage(nextPage)
    }

    fun reloadData() {
        job?.cancel()
        nextPage = startPage
        isLastPageAlreadyLoaded = false
        loadNextPage()
    }

    private fun loadPage(page: PAGE) {
        // Calls while a request is running are dropped, including ones made from onPageLoaded,
        // since the job is still active then; reloadData cancels first so it is not dropped.
        if (isCleared || isLastPageAlreadyLoaded || (job != null && job?.isActive == true)) {
            return
        }
        job?.cancel()
        job = scope.launch(SupervisorJob() + observerUI) {
            try {
                onPageLoad(page)
                val pageInformation = requestPage(page)
                // Paging state is updated before onPageLoaded, so the callback sees the next page
                // already set.
                isLastPageAlreadyLoaded = pageInformation.isLastPage
                nextPage = pageInformation.nextPage
                onPageLoaded(page, pageInformation.data)
            } catch (e: Exception) {
                // Cancellation from reloadData or clear is not reported as a failure.
                if (e !is CancellationException) {
                    onPageNotLoaded(page, e)
                }
            }
        }

    }

    /**
     * Specific page is started loading
     * @param [page] type is specify in startPage or nextPage
     */
    abstract fun onPageLoad(page: PAGE)

    /**
     * Specific page is loaded. All page information can be shown. Called on observerUI
     * @param [page] type is specify in startPage or nextPage
     * @param [items] items received for this page
     */
    abstract fun onPageLoaded(page: PAGE, items: List<DATA>)

    /**
     * Specific page failed to load. Called on observerUI
     * @param [page] type is specify in startPage or nextPage
     * @param [error] current error
     */
    abstract fun onPageNotLoaded(page: PAGE, error: Throwable)

    /**
     * This method can be implemented for request next page
     */
    abstract suspend fun requestPage(page: PAGE): PageInformation<PAGE, DATA>

    open fun clear() {
        isCleared = true
        job?.cancel()
    }

    data class PageInformation<out PAGE, out DATA>(
        val nextPage: PAGE,
        val isLastPage: Boolean,
        val data: List<DATA>
    )

}
