package com.galvimex.components.adapter.recycler.utils

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

/**
 * The context of the holder's item view.
 */
val RecyclerView.ViewHolder.context: Context
    get() = itemView.context

/**
 * The JVM name keeps this from clashing with the getter of the property above, which has the same
 * signature.
 */
@JvmName("getContextOf")
fun RecyclerView.ViewHolder.getContext(): Context = itemView.context
