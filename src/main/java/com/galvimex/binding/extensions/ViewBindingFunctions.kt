/*
 * Data binding adapters for any View handle visibility, rounded corners and feeding list data into
 * ViewPager and RecyclerView adapters. It also holds the shared color-id resolver used by the
 * image and text tint adapters.
 */
package com.galvimex.binding.extensions

import android.content.Context
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galvimex.bindingextensions.R
import com.galvimex.components.adapter.pager.BaseViewPagerBindingAdapter
import com.galvimex.components.adapter.recycler.BaseBindingAdapter
import com.galvimex.kotlin.extensions.applyRoundCorners
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.getColorInt

/**
 * A null id or the not-specified placeholder gives null, which the tint adapters treat as no
 * color; any other id goes to the Context getColorInt extension.
 */
fun getColorInt(context: Context, colorId: Int?) =
    if ((colorId == null) || (colorId == R.color.color_not_specified)) null
    else context.getColorInt(colorId)

@BindingAdapter(value = ["isVisible"])
fun bindIsVisible(view: View, isVisible: Boolean?) {
    // A null value hides the view, since isVisible false means the view is gone.
    view.isVisible = isVisible ?: false
}

@BindingAdapter(value = ["isInvisible"])
fun bindIsInvisible(view: View, isInvisible: Boolean?) {
    // A null value defaults to invisible, which keeps the view's space in the layout but hides it.
    view.isInvisible = isInvisible ?: true
}

@BindingAdapter(value = ["bindPager"])
fun bindPager(viewPager: ViewPager, data: List<Any>) {
    (viewPager.adapter as BaseViewPagerBindingAdapter<Any>).data = data
}

@BindingAdapter(value = ["bindRecycler"])
fun bindRecycler(recycler: RecyclerView, data: List<Any>) {
    (recycler.adapter as BaseBindingAdapter<Any>).submitList(data)
}

@BindingAdapter(value = ["bindRoundCorners"])
fun bindRoundCorners(view: View, radius: Float) {
    // The radius is bound in dp and converted to pixels for the view's own context.
    view.applyRoundCorners(radius.dpToPx(view.context))
}
