/*
 * Gives subclasses one view model per fragment instance, made lazily by createViewModel on the
 * first getViewModel call.
 */
package com.galvimex.coreui.fragments

import com.galvimex.coreui.viewmodel.BaseStateViewModel

abstract class BaseStateFragment<DATA> : BaseFragment() {
    private val _viewModel: BaseStateViewModel<DATA> by lazy { createViewModel() }

    protected open fun getViewModel(): BaseStateViewModel<DATA> = _viewModel

    protected abstract fun createViewModel(): BaseStateViewModel<DATA>
}
