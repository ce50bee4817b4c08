/*
 * Lets callers resolve strings, booleans, plurals and dp/sp conversions through the Application,
 * without holding a Context of their own.
 */
package com.galvimex.coreui.utils

import android.app.Application
import androidx.annotation.BoolRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.spToPx

class ResourceProvider(private val app: Application) {
    fun getString(@StringRes id: Int): String = app.getString(id)
    fun getString(@StringRes id: Int, vararg arguments: String): String = app.getString(id, *arguments)
    fun getBoolean(@BoolRes id: Int): Boolean = app.resources.getBoolean(id)
    fun dpToPx(value: Float): Float = value.dpToPx(app)
    fun spToPx(value: Float): Float = value.spToPx(app)
    /**
     * No format arguments are passed, so a plural such as "%d items" comes back with its
     * placeholder still in it.
     */
    fun getQuantityString(@PluralsRes id: Int, quantity: Int): String =
        app.resources.getQuantityString(id, quantity)
}
