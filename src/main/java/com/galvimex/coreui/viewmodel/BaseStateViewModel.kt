package com.galvimex.coreui.viewmodel

import com.galvimex.coreui.utils.extensions.hasData
import kotlinx.coroutines.Job

abstract class BaseStateViewModel<DATA> : BaseViewModel() {

    open val baseDataState = BaseDataState<DATA>()

    /**
     * The first load is always forced.
     */
    protected fun firstLoad() {
        loadData(true)
    }

    protected open fun loadData(force: Boolean) {
        // Cancels the previous subscription so only one load runs at a time.
        job?.cancel()
        subscribeData(force)
            .also { job = it }
    }

    private fun isNoData(): Boolean {
        return !(baseDataState.hasData())
    }

    /**
     * By default a reload is forced only when nothing has been loaded yet.
     */
    open fun reloadData(force: Boolean = isNoData()) {
        loadData(force)
    }

    /**
     * Null when the view model loads nothing by itself, e.g. when the data is pushed in.
     */
    protected abstract fun subscribeData(force: Boolean): Job?
}
