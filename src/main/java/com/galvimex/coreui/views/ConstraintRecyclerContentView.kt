/*
 * A ConstraintLayout that inflates a layout chosen by the caller into itself and exposes the
 * recycler view and optional swipe-refresh layout found there by fixed ids. Refresh state and the
 * refresh listener go to the refresh layout when it exists and are ignored otherwise.
 */
package com.galvimex.coreui.views

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvimex.components.views2.R
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.utils.extensions.initColor

class ConstraintRecyclerContentView (
        context: Context,
        @LayoutRes layoutId: Int
) : ConstraintLayout(context), IRecyclerContentView {
    override lateinit var contentRecyclerView: RecyclerView
    override var contentRefreshLayout: SwipeRefreshLayout? =  null

    override var isContentRefreshing
        get() = contentRefreshLayout?.isRefreshing ?: false
        set(value) {
            contentRefreshLayout?.isRefreshing = value
        }

    override var refreshListener: () -> Unit = {}
        set(value) {
            field = value
            // The lambda is registered directly, so each new value needs this setter again;
            // without a refresh layout it is only stored.
            contentRefreshLayout?.setOnRefreshListener { value() }
        }

    init {
        View.inflate(context, layoutId, this)
        // The inflated layout must hold a view with this id.
        contentRecyclerView = findViewById(R.id.content_recycler_view)
        // May be null when the layout has no refresh view.
        contentRefreshLayout = findViewById(R.id.content_refresh_layout)
        contentRefreshLayout?.let { initColor(it) }
    }
}
