/*
 * Content view contract that also exposes the backing RecyclerView and an optional
 * swipe-to-refresh container, which is null when absent.
 */
package com.galvimex.components.views2.content

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvimex.components.views2.base.content.IContentView

interface IRecyclerContentView : IContentView {

    val contentRecyclerView: RecyclerView

    val contentRefreshLayout: SwipeRefreshLayout?
}
