/*
 * A view holder with no behaviour of its own, open so it can be subclassed.
 */
package com.galvimex.components.adapter.recycler.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class CellViewHolder(view: View) : RecyclerView.ViewHolder(view)
