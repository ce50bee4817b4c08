/*
 * Content fragment whose data is a list of cells shown in a vertical recycler. The content view it
 * creates gets a fresh CompositeAdapter and LinearLayoutManager. On each data change the list is
 * submitted to that adapter, which is read back from the recycler each time.
 */
package com.galvimex.coreui.fragments

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.views2.content.BaseRecyclerContentView
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.views.RecyclerContentView

abstract class BaseRecyclerFragment : BaseContentFragment<List<Cell<*>>>() {

    /**
     * Null when there is no view or the recycler has no adapter; throws ClassCastException if an
     * override of initRecycler sets another adapter type.
     */
    protected val adapter: CompositeAdapter?
        get() = contentView?.contentRecyclerView?.adapter as CompositeAdapter?

    override val contentView: IRecyclerContentView?
        get() = super.contentView as IRecyclerContentView?

    override fun createContentView(context: Context): IRecyclerContentView {
        return RecyclerContentView(context).also {
            initRecycler(it)
        }
    }

    /**
     * Throws ClassCastException if the content view is an IRecyclerContentView that is not a
     * BaseRecyclerContentView.
     */
    override fun requireContentView(): BaseRecyclerContentView {
        return super.requireContentView() as BaseRecyclerContentView
    }

    override fun onDataChanged(data: List<Cell<*>>?) {
        // Dropped silently when there is no adapter, for example after the view is gone; null
        // clears the list.
        adapter?.submitList(data)
    }

    protected open fun initRecycler(contentView: IRecyclerContentView) {
        contentView.contentRecyclerView.adapter = CompositeAdapter()
        contentView.contentRecyclerView.layoutManager = LinearLayoutManager(context)
    }
}
