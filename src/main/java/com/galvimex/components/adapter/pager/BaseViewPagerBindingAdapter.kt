package com.galvimex.components.adapter.pager

import android.view.View

import androidx.viewpager.widget.PagerAdapter

/**
 * Base of the pager adapters that the `bindPager` data-binding adapter feeds through [data];
 * subclasses create the pages. Setting the data redraws the pager.
 */
abstract class BaseViewPagerBindingAdapter<T> : PagerAdapter() {

    var data: List<T> = emptyList()
        set(value) {
            field = value
            // Every assignment, even of an equal list, makes the pager redraw all pages.
            notifyDataSetChanged()
        }

    override fun getCount(): Int = data.size

    /**
     * A page is identified by its view, so a subclass's instantiateItem must return the page view
     * it added.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
