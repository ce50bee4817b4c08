/*
 * Read-only carrier of a context, holder, position and item; covariant in T, so subtype items fit
 * supertype slots.
 */
package com.galvimex.components.adapter.recycler.holder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

@Suppress("MemberVisibilityCanBePrivate")
class ClickItem<out T>(
        val context: Context,
        val holder: RecyclerView.ViewHolder,
        val position: Int,
        val item: T
)
