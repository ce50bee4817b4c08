/*
 * Builds a full-size RecyclerView wrapped in a SwipeRefreshLayout inside this FrameLayout, and
 * exposes both through the recycler content view contract. createViews must run before
 * contentRecyclerView is read, because that property is lateinit. The refreshing flag and the
 * refresh listener only reach the swipe layout once it exists. createRecycler is the hook that
 * decides which RecyclerView instance gets wrapped.
 */
package com.galvimex.components.views2.content

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvimex.components.views2.R

/**
 * Base implementation of [IRecyclerContentView].
 * Function [createRecycler] may be used for overriding for custom [RecyclerView] usage, when default usual [RecyclerView] does not fit.
 */
open class BaseRecyclerContentView : FrameLayout, IRecyclerContentView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override lateinit var contentRecyclerView: RecyclerView
    override var contentRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Reads false and ignores writes while the swipe layout has not been created.
     */
    override var isContentRefreshing: Boolean
        get() = contentRefreshLayout?.isRefreshing ?: false
        set(value) {
            contentRefreshLayout?.isRefreshing = value
        }

    /**
     * The setter registers the callback only if the swipe layout exists at that moment.
     * createViews does not register an already stored callback, so assign this after the views are
     * built.
     */
    override var refreshListener: () -> Unit = {}
        set(value) {
            field = value

            contentRefreshLayout?.setOnRefreshListener { value() }
        }

    override fun onShow() {
        super<IRecyclerContentView>.onShow()
    }

    override fun onHide() {
        super<IRecyclerContentView>.onHide()
    }

    protected open fun createViews() {
        contentRecyclerView = createRecycler().apply {
            id = R.id.content_recycler_view
        }

        contentRefreshLayout = SwipeRefreshLayout(context).apply {
            id = R.id.content_refresh_layout
        }

        contentRefreshLayout?.addView(contentRecyclerView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        addView(contentRefreshLayout, LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    protected open fun createRecycler(): RecyclerView {
        return RecyclerView(context)
    }
}
