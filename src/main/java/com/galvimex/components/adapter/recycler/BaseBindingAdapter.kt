package com.galvimex.components.adapter.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the recycler adapters that the `bindRecycler` data-binding adapter feeds through
 * [submitList]; subclasses create and bind the holders.
 */
abstract class BaseBindingAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(diffCallback)
