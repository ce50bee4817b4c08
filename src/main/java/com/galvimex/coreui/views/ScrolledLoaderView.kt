/*
 * A NestedScrollView that inflates a loader layout holding a ContentLoadingProgressBar. Showing,
 * hiding and vertical translation all act on that bar.
 */
package com.galvimex.coreui.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.NestedScrollView
import com.galvimex.components.views2.base.loader.ILoaderView
import com.galvimex.coreui.R

class ScrolledLoaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), ILoaderView, IScrollableView {
    private val loaderViewProgress: ContentLoadingProgressBar

    init {
        // Stretches the child to the scroll view's height, so a short loader layout still fills
        // the view.
        isFillViewport = true
        inflate(context, R.layout.common_include_loader_view, this)
        loaderViewProgress = findViewById(R.id.loaderViewProgress)
    }

    override fun translate(translate: Float) {
        loaderViewProgress.translationY = translate
    }

    /**
     * post queues the call on the UI thread, so onShow and onHide can come from any thread and
     * still run in call order.
     */
    override fun onShow() {
        loaderViewProgress.post { loaderViewProgress.show() }
    }

    override fun onHide() {
        loaderViewProgress.post { loaderViewProgress.hide() }
    }
}
