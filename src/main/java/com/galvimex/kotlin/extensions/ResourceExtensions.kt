package com.galvimex.kotlin.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

/**
 * Resolves a colour resource against this context's theme, so day/night variants apply.
 */
@ColorInt
fun Context.getColorInt(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * Needs the fragment to be attached.
 */
@ColorInt
fun Fragment.getColorInt(@ColorRes id: Int): Int = requireContext().getColorInt(id)

/**
 * Reads a colour attribute of the current theme; gives 0 (transparent) when the theme lacks it.
 */
@ColorInt
fun Context.getAttrColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    // resolveRefs is true, so references are followed to their final value.
    if (!theme.resolveAttribute(attr, value, true)) return 0
    // A colour resource, such as a selector, is read through its id. Otherwise data holds the
    // literal colour.
    return if (value.resourceId != 0) getColorInt(value.resourceId) else value.data
}

@ColorInt
@JvmName("getAttrColorOf")
fun getAttrColor(context: Context, @AttrRes attr: Int): Int = context.getAttrColor(attr)

/**
 * Reads a drawable attribute of the current theme, null when the theme lacks it.
 */
fun Context.getAttrDrawable(@AttrRes attr: Int): Drawable? {
    val typedArray = obtainStyledAttributes(intArrayOf(attr))
    return try {
        typedArray.getDrawable(0)
    } finally {
        // Recycled in finally, so the array goes back even when getDrawable throws.
        typedArray.recycle()
    }
}

/**
 * Throws when the id names no drawable.
 */
fun Context.getDrawableRes(@DrawableRes id: Int): Drawable =
    requireNotNull(ContextCompat.getDrawable(this, id)) { "No drawable for id=$id" }

/**
 * Tints a mutated copy, so other users of the same resource keep their colour; returns that copy.
 */
fun Drawable.tintDrawableByColor(@ColorInt color: Int): Drawable =
    DrawableCompat.wrap(mutate()).also { DrawableCompat.setTint(it, color) }
