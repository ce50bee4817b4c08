package com.galvimex.kotlin.extensions

import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.fragment.app.Fragment

/**
 * Fills the fragment's arguments (created if missing) and returns the fragment itself.
 */
infix fun <T : Fragment> T.withArguments(block: Bundle.() -> Unit): T = apply {
    // Existing arguments are kept and extended; a new Bundle is made only when none is set.
    arguments = (arguments ?: Bundle()).apply(block)
}

/**
 * Makes this group hold exactly [count] children: [create] adds one child to the group per
 * missing child, extra children are removed from the end; then [bind] runs for every child.
 */
fun ViewGroup.generateViews(count: Int, create: (ViewGroup) -> Unit, bind: (index: Int, view: View) -> Unit) {
    // Runs zero times when count is not above childCount. Each create call must add one child, or
    // getChildAt below returns null.
    repeat(count - childCount) { create(this) }
    if (childCount > count) {
        removeViews(count, childCount - count)
    }
    for (index in 0 until count) {
        bind(index, getChildAt(index))
    }
}

/**
 * Clips the view to a rounded rectangle of [radius] pixels.
 */
fun View.applyRoundCorners(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Size is read each time the outline is built, so the clip follows resizes.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}
