package com.galvimex.components.adapter

import android.view.View

import androidx.viewbinding.ViewBinding

/**
 * Binds this view once and caches the binding in its tag, so a recycled view is not looked up
 * again. A view holds one binding type under that key.
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> View.viewBinding(bind: (View) -> T): T =
    getTag(R.id.composite_adapter_viewbinding_tag) as T?
        ?: bind(this).also { setTag(R.id.composite_adapter_viewbinding_tag, it) }
