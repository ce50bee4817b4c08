/*
 * Wraps a content view in a FrameLayout and, once that content is attached, looks up a
 * SwipeRefreshLayout inside it by id. A swipe gesture on that layout calls refreshListener, and
 * isContentRefreshing reads or sets its spinner. Content comes from a given view, an inflated
 * layout id, or XML children, which are handled in onFinishInflate.
 */
package com.galvimex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.R
import com.galvimex.coreui.utils.extensions.initColor

class SimpleContentView : FrameLayout, IContentView {
    var contentRefreshLayout: SwipeRefreshLayout? = null
        private set
    override var refreshListener: () -> Unit = {}

    constructor(context: Context) : this(context, null)

    constructor(context: Context, content: View) : super(context) {
        // Content gets MATCH_PARENT in both directions only when it has no layout params yet.
        if (content.layoutParams == null) {
            content.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        addView(content)
        searchRefreshLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * These constructors add no content, so the refresh layout lookup waits for onFinishInflate.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}
    constructor(context: Context, layoutId: Int) : super(context){
        inflate(context, layoutId, this)
        searchRefreshLayout()
    }

    /**
     * With no refresh layout found, this reads false and assigning to it does nothing.
     */
    override var isContentRefreshing: Boolean
        get() = contentRefreshLayout?.isRefreshing ?: false
        set(value) { contentRefreshLayout?.isRefreshing = value }

    override fun onFinishInflate() {
        super.onFinishInflate()
        searchRefreshLayout()
    }

    // Hooks up an optional SwipeRefreshLayout from the content to the refresh listener
    private fun searchRefreshLayout(){
        contentRefreshLayout = findViewById(R.id.content_refresh_layout)
        // The lambda reads refreshListener on each refresh, so a listener set after the lookup is
        // still used.
        contentRefreshLayout?.setOnRefreshListener {
            refreshListener.invoke()
        }
        contentRefreshLayout?.initColor()
    }
}
