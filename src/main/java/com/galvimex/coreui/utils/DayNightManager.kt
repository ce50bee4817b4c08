/*
 * Applies a saved or given day/night choice as AppCompat's default night mode.
 */
package com.galvimex.coreui.utils

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import infront.clubapp.shared.utils.prefs.PrefsUtils

class DayNightManager(
    private val prefs: PrefsUtils
) {

    fun init() {
        // The saved preference is applied only below Android 10 (Q); on Q and later, init leaves
        // the mode unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            setMode(prefs.isNightMode)
        }
    }

    fun setMode(isNightMode: Boolean) {
        AppCompatDelegate.setDefaultNightMode(if (isNightMode) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        })
    }
}
