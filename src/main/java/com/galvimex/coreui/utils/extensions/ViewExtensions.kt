package com.galvimex.coreui.utils.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvimex.coreui.R
import com.galvimex.kotlin.extensions.getAttrColor

/**
 * Colours the refresh spinner with the theme's primary colour.
 */
fun SwipeRefreshLayout.initColor() {
    // If the theme lacks colorPrimary, getAttrColor gives 0 and the spinner is transparent.
    setColorSchemeColors(context.getAttrColor(R.attr.colorPrimary))
}

@JvmName("initColorOf")
fun initColor(layout: SwipeRefreshLayout) = layout.initColor()

/**
 * Calls [onLoadMore] on every scroll or layout that shows one of the last [threshold] items;
 * callers drop the calls that come while a page is loading. Needs a LinearLayoutManager.
 */
fun RecyclerView.listenScroll(onLoadMore: () -> Unit, threshold: Int) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Under any other layout manager, onLoadMore is never called.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            // With 40 items and a threshold of 5, this fires once the last visible index reaches
            // 35. It fires again on every scroll after that.
            if (lastVisible != RecyclerView.NO_POSITION && lastVisible + threshold >= layoutManager.itemCount) {
                onLoadMore()
            }
        }
    })
}

/**
 * Turns the cross-fade of changed items on or off.
 */
fun RecyclerView.setSupportsChangeAnimations(enabled: Boolean) {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = enabled
}
