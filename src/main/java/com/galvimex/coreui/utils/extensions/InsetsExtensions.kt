package com.galvimex.coreui.utils.extensions

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.children
import androidx.core.view.updatePadding

/**
 * The padding a view had before any insets were applied, so a listener can add the insets to it
 * each time they change instead of adding them up.
 */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/**
 * Calls [block] whenever the view gets window insets; the insets it returns go on to the next
 * views. Asks for the insets once the view is attached.
 */
fun View.doOnApplyWindowInsets(block: (v: View, insets: WindowInsets, padding: InitialPadding) -> WindowInsets) {
    /**
     * Captured once, at the call. Each later insets pass starts from these values, so insets are
     * never added twice.
     */
    val padding = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    setOnApplyWindowInsetsListener { v, insets -> block(v, insets, padding) }
    /**
     * A detached view gets no insets dispatched, so the request waits for attachment.
     */
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed first, so the request is made on the first attach only.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * The same insets with the top system-window inset taken off.
 */
@Suppress("DEPRECATION")
fun WindowInsets.consumeSystemWindowInsetsTop(): WindowInsets =
    replaceSystemWindowInsets(systemWindowInsetLeft, 0, systemWindowInsetRight, systemWindowInsetBottom)

/**
 * Pads the view by the status bar height (on top of its own padding) and consumes that inset, so
 * the views under it don't pad again.
 */
@Suppress("DEPRECATION")
fun View.consumeTopInsets() = doOnApplyWindowInsets { v, insets, padding ->
    v.updatePadding(top = padding.top + insets.systemWindowInsetTop)
    // The views after this one see a top inset of 0.
    insets.consumeSystemWindowInsetsTop()
}

/**
 * This lets Java and data binding call it without an extension receiver.
 */
@JvmName("consumeTopInsetsOf")
fun consumeTopInsets(view: View) = view.consumeTopInsets()

/**
 * Hands every child the full window insets, so one child consuming them doesn't take them from its
 * siblings (the screens of the host each apply their own).
 */
@Suppress("DEPRECATION")
fun View.subscribeInitialInsets() {
    setOnApplyWindowInsetsListener { view, insets ->
        (view as? ViewGroup)?.children?.forEach { it.dispatchApplyWindowInsets(WindowInsets(insets)) }
        // Consumed here, so the default dispatch doesn't hand the children the insets a second
        // time.
        insets.consumeSystemWindowInsets()
    }
}
