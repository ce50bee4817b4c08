/*
 * Base for screens that put a subclass-made content view inside a shared container and switch it
 * between content, error and loader from view model state. Once the view exists, the content view
 * is added to the container. Four LiveData streams from the view model are then observed with the
 * view's lifecycle owner, and a swipe refresh asks the view model to reload. The view accessors
 * look up the container on each call, so they return null before the view exists and after it is
 * destroyed.
 */
package com.galvimex.coreui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.galvimex.components.views2.base.container.ContainerView
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.R
import com.galvimex.coreui.viewmodel.BaseDataState
import com.galvimex.coreui.views.ScrolledErrorView
import com.galvimex.coreui.views.ScrolledLoaderView

abstract class BaseContentFragment<DATA> : BaseStateFragment<DATA>() {
    override fun getLayoutId(): Int = R.layout.common_fragment_content

    protected open val contentView: IContentView?
        get() = containerView?.getContentView()

    protected open val errorView: ScrolledErrorView?
        get() = containerView?.getErrorView() as ScrolledErrorView?

    protected open val loaderView: ScrolledLoaderView?
        get() = containerView?.getLoaderView() as ScrolledLoaderView?

    protected val containerView: ContainerView?
        get() = view?.findViewById(R.id.mainContainerView)

    protected open val baseDataState: BaseDataState<DATA>
        get() = getViewModel().baseDataState

    /**
     * Throws NullPointerException when called with no view or when the layout lacks the container
     * id; the other require methods behave the same for their own views.
     */
    protected open fun requireContainerView(): ContainerView = containerView!!

    protected open fun requireContentView(): IContentView = contentView!!

    protected open fun requireErrorView(): ScrolledErrorView = errorView!!

    protected open fun requireLoaderView(): ScrolledLoaderView = loaderView!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        createContentView(context)?.let {
            requireContainerView().addViews(it)
        }
        // Read once so the view model getter is not called again for each stream.
        val baseDataState = baseDataState
        baseDataState.swipeRefreshIsRefreshingData.observe(
            viewLifecycleOwner, Observer {
                // A null value is treated as not refreshing.
                containerView?.toggleRefresh(it ?: false)
            }
        )
        baseDataState.sceneData.observe(
            viewLifecycleOwner, Observer {
                when (it) {
                    BaseDataState.Scene.CONTENT -> containerView?.showContent()
                    BaseDataState.Scene.ERROR -> containerView?.showError()
                    BaseDataState.Scene.LOADING -> containerView?.showLoader()
                }
            }
        )
        baseDataState.contentData.observe(
            viewLifecycleOwner, Observer {
                onDataChanged(it)
            }
        )

        requireContainerView().setRefreshListener {
            onRefresh()
        }

        baseDataState.errorContentData.observe(
            viewLifecycleOwner,
            Observer {
                errorView?.setErrorMessage(it)
            }
        )
    }

    protected open fun onRefresh() {
        getViewModel().reloadData()
    }

    /**
     * Returning null leaves the container without added views; a non-null view is added before any
     * stream is observed.
     */
    protected abstract fun createContentView(context: Context): IContentView?

    /**
     * Null when the screen has no data, e.g. after the no-data scene.
     */
    protected abstract fun onDataChanged(data: DATA?)

}
