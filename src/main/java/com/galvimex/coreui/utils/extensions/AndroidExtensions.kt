/*
 * Holds Context and Activity helpers: finding the Activity behind a wrapped Context, hiding the
 * soft keyboard and reading the night bit of the current configuration.
 */
package com.galvimex.coreui.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.inputmethod.InputMethodManager

/**
 * Unwraps baseContext step by step; a null receiver, or a chain that ends without reaching an
 * Activity (for example the application context), gives null.
 */
fun Context?.activity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = currentFocus
    // Nothing happens when no view has focus or the focused view has no window token.
    if (view != null) {
        if (view.windowToken != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0) // 0 here means no extra flags asked from the IMM
        }
    }
}

fun Context.isNightMode(): Boolean {
    // An undefined night mode counts as false.
    return (resources.configuration.uiMode
            and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

val Context.isNightMode: Boolean
    /**
     * The JvmName keeps this getter from clashing with isNightMode() on the JVM.
     */
    @JvmName("isNightModeValue") get() = isNightMode()
