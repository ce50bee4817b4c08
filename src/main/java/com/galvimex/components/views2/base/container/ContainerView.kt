/*
 * A ViewAnimator holding loader, error and content children and displaying one at a time. Children
 * come from three layout attributes or are added in code, and are found by interface type, not
 * index. Each show call hides the current DisplayableView, switches the displayed index, notifies
 * the listener only on a real switch, then calls onShow on the target. The is*Shown flags check
 * the type of the currently displayed child.
 */
package com.galvimex.components.views2.base.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator

import com.galvimex.components.views2.R
import com.galvimex.components.views2.base.DisplayableView
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.components.views2.base.error.IErrorView
import com.galvimex.components.views2.base.loader.ILoaderView

@Suppress("unused")
open class ContainerView : ViewAnimator, IContainerView {

    override var containerStateChangeListener: ContainerStateChangeListener? = null

    constructor(context: Context) : super(context)

    /**
     * Inflates each layout attribute that is set, in the order loader, error, content, so those
     * children take indices in that order; -1 marks an absent attribute, which is skipped.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.theme
                .obtainStyledAttributes(attrs, R.styleable.ContainerView, 0, 0).run {
                    listOf(
                            R.styleable.ContainerView_containerView_loader,
                            R.styleable.ContainerView_containerView_error,
                            R.styleable.ContainerView_containerView_content
                    ).forEach {
                        getResourceId(it, -1).let { id ->
                            if (id != -1) {
                                inflate(context, id, this@ContainerView)
                            }
                        }
                    }
                    // The TypedArray is recycled once, after all three ids are read.
                    recycle()
                }
    }

    /**
     * Each getter throws IllegalArgumentException when no child implements the interface.
     */
    override fun getLoaderView(): ILoaderView = findView()

    override fun getErrorView(): IErrorView = findView()

    override fun getContentView(): IContentView = findView()

    override val isLoaderShown: Boolean
        get() = currentView is ILoaderView

    override val isErrorShown: Boolean
        get() = currentView is IErrorView

    override val isContentShown: Boolean
        get() = currentView is IContentView

    /**
     * Each argument is cast to View, so a null or non-View argument throws on the cast.
     */
    fun addViews(vararg views: Any?) {
        views.forEach { addView(it as View) }
    }

    /**
     * Children added without layout params fill the container in both directions.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(
                child,
                index,
                params ?: ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        )
    }

    override fun showLoader() {
        showChild(getLoaderView()) {
            containerStateChangeListener?.onLoaderShown()
        }
    }

    override fun showError() {
        showChild(getErrorView()) {
            containerStateChangeListener?.onErrorShown()
        }
    }

    override fun showContent() {
        showChild(getContentView()) {
            containerStateChangeListener?.onContentShown()
        }
    }

    /**
     * onHide reaches the current child even when it is also the target, and onShow always runs, so
     * re-showing the displayed child fires both hooks but not the listener.
     */
    protected open fun showChild(viewToDisplay: Any, stateDelegate: () -> Unit) {
        (getChildAt(displayedChild) as? DisplayableView)?.onHide()
        indexOfChild(viewToDisplay as View).run {
            if (displayedChild != this) {
                displayedChild = this
                stateDelegate.invoke()
            }
        }
        (viewToDisplay as? DisplayableView)?.onShow()
    }

    /**
     * Returns the first child, in index order, that is a TYPE; reified so the type check works at
     * runtime, throwing when none matches.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified TYPE> findView(): TYPE =
            (0 until childCount).mapNotNull { getChildAt(it) }.find { it is TYPE } as TYPE?
                    ?: throw IllegalArgumentException("No child of type=${TYPE::class.java}")
}
