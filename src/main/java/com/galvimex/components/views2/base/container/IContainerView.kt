/*
 * Contract for a view switching between loader, error and content states; its default methods send
 * a refresh flag and a refresh callback to both the error and the content view.
 */
package com.galvimex.components.views2.base.container

import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.components.views2.base.error.IErrorView
import com.galvimex.components.views2.base.loader.ILoaderView

interface IContainerView {

    var containerStateChangeListener: ContainerStateChangeListener?

    fun showLoader()

    fun showError()

    fun showContent()

    val isLoaderShown: Boolean

    val isErrorShown: Boolean

    val isContentShown: Boolean

    /**
     * Sets the same flag on the error and content views, whichever is shown.
     */
    fun toggleRefresh(toggle: Boolean) {
        getErrorView().isErrorRefreshing = toggle
        getContentView().isContentRefreshing = toggle
    }

    fun setRefreshListener(listener: () -> Unit) {
        getErrorView().refreshListener = listener
        getContentView().refreshListener = listener
    }

    fun getLoaderView(): ILoaderView

    fun getErrorView(): IErrorView

    fun getContentView(): IContentView
}
