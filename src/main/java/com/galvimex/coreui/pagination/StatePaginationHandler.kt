/*
 * Drives paging into a BaseDataState of PageContent and fetches each page through the supplied
 * request lambda. The base class calls onPageLoad, then requestPage, then onPageLoaded or
 * onPageNotLoaded, and each of these publishes to dataState. The item list lives only in
 * dataState, so every merge reads back the content last published.
 */
package com.galvimex.coreui.pagination

import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.viewmodel.BaseDataState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class StatePaginationHandler<PAGE, DATA>(
    scope: CoroutineScope, dispatcher: CoroutineDispatcher, startPage: PAGE,
    private val request: suspend (next: PAGE) -> PageInformation<PAGE, DATA>
) :
    PaginationHandler<PAGE, DATA>(scope, dispatcher, startPage) {

    val dataState = BaseDataState<PageContent<DATA>>()

    override fun onPageLoad(page: PAGE) {
        if (page == startPage) {
            // On the start page, an empty list gets the full loading scene, while items already
            // shown, as after reloadData, get a refresh indicator.
            if (data.isEmpty()) {
                dataState.showLoadingScene()
            } else {
                dataState.showRefresh(true)
            }
        } else {
            showLoading()
        }
    }

    override fun onPageLoaded(page: PAGE, items: List<DATA>) {
        // The start page replaces all items and later pages append to them. For example, 20 shown
        // plus 10 received gives 30, with lastElementState set to null.
        val content = if (page == startPage) {
            PageContent(items, null)
        } else {
            PageContent(mergeData(data, items), null)
        }
        dataState.handleContent(content)
    }

    override fun onPageNotLoaded(page: PAGE, error: Throwable) {
        // With no items shown the failure gets the full error scene; otherwise the list stays and
        // ends with an ERROR element.
        if (data.isEmpty()) {
            dataState.showErrorScene()
        } else {
            showError()
        }
    }

    protected open fun showLoading() {
        dataState.handleContent(PageContent(data, LastElementState.LOADING))
    }

    protected open fun showError() {
        dataState.handleContent(PageContent(data, LastElementState.ERROR))
    }

    protected fun mergeData(old: List<DATA>?, new: List<DATA>): List<DATA> {
        return (old ?: emptyList()) + new
    }

    fun getItemsSize() = data.size

    /**
     * This is empty until dataState holds content.
     */
    private val data: List<DATA>
        get() {
            return (dataState.contentData.value)?.content ?: emptyList()
        }

    override suspend fun requestPage(page: PAGE): PageInformation<PAGE, DATA>{
        return request(page)
    }

}
