/*
 * Reports whether any back stack entry carries the given name, checking every entry in order.
 */
package com.galvimex.bottommenu

import androidx.fragment.app.FragmentManager

fun FragmentManager.isOnBackStack(backStackName: String): Boolean {
    for (index in 0 until backStackEntryCount) {
        if (getBackStackEntryAt(index).name == backStackName) return true
    }
    return false
}
